// Stand-in for the shopping-list server: the "listacompra" ASP pages that the app calls over HTTPS
// on servidor.example and listas.example. It keeps lists and items in memory and reads its product
// catalogue from stubs/server/catalogo.csv (cdpro;dspro;un;vrc;vrv). The tests start it on
// 127.0.0.1:443, where the test JVM's hosts file sends both names; it serves the certificate of the
// keystore that the test JVM trusts (javax.net.ssl.trustStore).
package listacompra;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ListaCompraServer {
  private static final String[] CAMPOS_ITEM = {"nr_lista", "nm_lista", "cdpro", "dspro", "un", "vrc", "vrv", "dtc"};

  /** cdpro to {cdpro, dspro, un, vrc, vrv}. */
  private final Map<String, String[]> catalogo = new HashMap<>();
  /** nr_lista to its items {nr_lista, nm_lista, cdpro, dspro, un, vrc, vrv, dtc}, in the order added. */
  private final Map<String, List<String[]>> listas = new LinkedHashMap<>();
  private int avulsos;
  private final HttpsServer server;

  public ListaCompraServer() throws Exception {
    for (String linha : Files.readAllLines(Paths.get("stubs/server/catalogo.csv"), UTF_8)) {
      String[] produto = linha.split(";");
      catalogo.put(produto[0], produto);
    }
    char[] senha = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
    KeyStore chaves = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
      chaves.load(in, senha);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(chaves, senha);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(kmf.getKeyManagers(), null, null);
    server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/listacompra/", this::atender);
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private void atender(HttpExchange troca) throws IOException {
    Map<String, String> q = new HashMap<>();
    String consulta = troca.getRequestURI().getRawQuery();
    for (String par : consulta == null ? new String[0] : consulta.split("&")) {
      String[] kv = par.split("=", 2);
      q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
    }
    String corpo;
    String tipo = "application/json";
    switch (troca.getRequestURI().getPath()) {
      case "/listacompra/listaemandamento.asp":
        List<String[]> abertas = new ArrayList<>();
        for (List<String[]> itens : listas.values()) {
          if (!itens.isEmpty()) {
            abertas.add(itens.get(0));
          }
        }
        corpo = json("listas", abertas, "nr_lista", "nm_lista");
        break;
      case "/listacompra/listalista.asp":
        corpo = json("produtos", listas.getOrDefault(q.get("nrlista"), List.of()), CAMPOS_ITEM);
        break;
      case "/listacompra/vepreco.asp":
        String[] produto = catalogo.get(q.get("cpro"));
        corpo = json("produtos", produto == null ? List.of() : List.<String[]>of(produto), "cdpro", "dspro", "un", "vrc", "vrv");
        break;
      case "/listacompra/listaadd.asp":
        corpo = alterar(q.get("tp"), q.get("nrlista"), q.get("nmlista"), q.get("cpro"));
        tipo = "text/plain; charset=utf-8";
        break;
      default:
        troca.sendResponseHeaders(404, -1);
        troca.close();
        return;
    }
    byte[] bytes = corpo.getBytes(UTF_8);
    troca.getResponseHeaders().set("Content-Type", tipo);
    troca.sendResponseHeaders(200, bytes.length);
    troca.getResponseBody().write(bytes);
    troca.close();
  }

  /** listaadd.asp: tp C or D adds catalogue product cpro, A adds a product named cpro, E removes item cpro. */
  private String alterar(String tp, String nrLista, String nmLista, String cpro) {
    List<String[]> itens = listas.computeIfAbsent(nrLista, k -> new ArrayList<>());
    // A list keeps the name that it was created with.
    String nome = itens.isEmpty() ? nmLista : itens.get(0)[1];
    String dtc = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    switch (String.valueOf(tp)) {
      case "C":
      case "D":
        String[] p = catalogo.get(cpro);
        if (p == null) {
          return "Produto " + cpro + " não encontrado";
        }
        itens.add(new String[] {nrLista, nome, p[0], p[1], p[2], p[3], p[4], dtc});
        return "Produto incluído: " + p[1];
      case "A":
        itens.add(new String[] {nrLista, nome, "AV" + ++avulsos, cpro, "UN", "0.00", "0.00", dtc});
        return "Produto incluído: " + cpro;
      case "E":
        for (String[] item : itens) {
          if (item[2].equals(cpro)) {
            itens.remove(item);
            return "Produto excluído: " + item[3];
          }
        }
        return "Produto " + cpro + " não está na lista";
      default:
        return "Tipo inválido: " + tp;
    }
  }

  /** {"chave":[{campo: valor, ...}, ...]} from the first values of each row; an empty value is left out, as a NULL column is. */
  private static String json(String chave, List<String[]> linhas, String... campos) {
    StringBuilder s = new StringBuilder("{\"").append(chave).append("\":[");
    for (String[] linha : linhas) {
      s.append(s.charAt(s.length() - 1) == '[' ? "{" : ",{");
      for (int i = 0; i < campos.length; i++) {
        if (linha[i].isEmpty()) {
          continue;
        }
        String valor = linha[i].replace("\\", "\\\\").replace("\"", "\\\"");
        s.append(s.charAt(s.length() - 1) == '{' ? "\"" : ",\"").append(campos[i]).append("\":\"").append(valor).append('"');
      }
      s.append('}');
    }
    return s.append("]}").toString();
  }
}
