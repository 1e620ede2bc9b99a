package com.syvovex.testeadm;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class frmlista extends AppCompatActivity {
    private ListView lstItens;
    private ArrayList<String> itemList;
    private ArrayAdapter<String> adapter;
    private TextView tvDataHora;
    private TextView tvNomeLista;

    private Button btnLerCodigo;
    private Button btnInclusaoAvulsa;
    private Button btnSair;
    private Button btnDigCodigo;

    private Map<Integer, String> cdProdutoMap;

    private static final int REQUEST_CODE = 1;
    private static final int CAMERA_PERMISSION_REQUEST = 100;

    private String dataHora;
    private String nomeLista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frmlista);

        // Receber os dados da Intent
        Intent intent = getIntent();
        // Both extras may be absent. Then the header reads "Data e Hora: null" and the first list
        // request ends in "nrlista=null".
        dataHora = intent.getStringExtra("data_hora");
        nomeLista = intent.getStringExtra("nome_lista");

        // Referenciar os TextViews no layout
        tvDataHora = findViewById(R.id.tvDataHora);
        tvNomeLista = findViewById(R.id.tvNomeLista);

        // Exibir os dados recebidos
        tvDataHora.setText("Data e Hora: " + dataHora);
        tvNomeLista.setText(nomeLista);

        btnLerCodigo = findViewById(R.id.btnLerCodigo);
        btnInclusaoAvulsa = findViewById(R.id.btnInclusaoAvulsa);
        btnSair = findViewById(R.id.btnSair);
        btnDigCodigo = findViewById(R.id.btnDigCodigo);

        // This map and itemList are shared with every HttpGetRequest started here. The tasks clear
        // and refill the list and write into the map, so the activity must keep these same
        // instances rather than replacing them.
        cdProdutoMap = new HashMap<>();

        lstItens = findViewById(R.id.lstItens);
        itemList = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itemList);
        lstItens.setAdapter(adapter);

        // URL base; o número da lista é passado como segundo parâmetro
        String url = "https://listas.example/listacompra/listalista.asp?nrlista=";

        Toast.makeText(frmlista.this, "Aguarde... abrindo lista: " + dataHora, Toast.LENGTH_SHORT).show();
        // The initial load uses the "data_hora" extra as the list number. The task appends it to
        // the base URL as the nrlista value.
        new HttpGetRequest(frmlista.this, lstItens, itemList, adapter, tvDataHora, tvNomeLista, cdProdutoMap).execute(url, dataHora);

        // Exclusão de item com toque longo
        lstItens.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(frmlista.this);
                builder.setTitle("Exclusão");
                builder.setMessage("Deseja realmente excluir este item?");

                builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Verificar se o item está no mapa antes de tentar obter o código
                        String itemExcluido = cdProdutoMap.get(position);
                        if (itemExcluido != null) {
                            // Item existe no mapa, envia o código correspondente para exclusão
                            enviarGET(dataHora,nomeLista,itemExcluido,"E");

                        } else {
                            // O item não foi encontrado no mapa
                            Toast.makeText(frmlista.this, "Erro, item não selecionado!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                builder.show();
                return true;
            }
        });

        btnLerCodigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermission();
            }
        });

        btnDigCodigo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(frmlista.this);
                builder.setTitle("Digite o código de barras:");

                final EditText input = new EditText(frmlista.this);
                builder.setView(input);

                builder.setPositiveButton("Adicionar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String cdProduto = input.getText().toString().trim();
                        if (!cdProduto.isEmpty()) {
                            // The list name is read from the TextView rather than the extra. A
                            // finished load may already have replaced it with the server's
                            // nm_lista.
                            String nmlista = tvNomeLista.getText().toString();
                            enviarGET(dataHora,nmlista,cdProduto,"D");
                        } else {
                            Toast.makeText(frmlista.this, "Preenchimento obrigatório!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

                builder.show();
            }
        });

        btnInclusaoAvulsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(frmlista.this);
                builder.setTitle("Nome do Produto:");

                final EditText input = new EditText(frmlista.this);
                builder.setView(input);

                builder.setPositiveButton("Adicionar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nomeProduto = input.getText().toString().trim();

                        // Verifica se o nome do produto foi preenchido
                        if (!nomeProduto.isEmpty()) {
                            String nmlista = tvNomeLista.getText().toString();
                            enviarGET(dataHora,nmlista,nomeProduto,"A");

                        } else {
                            // Exibe uma mensagem informando que o nome é obrigatório
                            Toast.makeText(frmlista.this, "Preenchimento obrigatório!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });

                builder.show();
            }
        });

        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Verifica se a permissão da câmera já foi concedida
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // This only asks for the permission; the scan is not started here. Once the permission
            // is granted, the next tap on the button opens the scanner.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        } else {
            // Se a permissão já estiver concedida, inicia a leitura do código de barras
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES); // Aceita todos os tipos de códigos de barras
            integrator.setPrompt("Aponte a câmera para um código de barras");
            // Camera id 0 is passed to the scanner; the comment beside it expects the rear camera.
            integrator.setCameraId(0);  // Define a câmera traseira
            integrator.setBeepEnabled(true); // Ativa o som de beep ao capturar o código
            integrator.setBarcodeImageEnabled(true); // Ativa a captura de imagem do código
            integrator.initiateScan();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A leitura do código foi feita, agora processamos o resultado.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Se o conteúdo for nulo, significa que o usuário cancelou a leitura
            if (result.getContents() == null) {
                // A cancelled scan still reloads the list. Cancelling is also how the user leaves
                // the repeated scan loop driven by enviarGET.
                Toast.makeText(this, "Leitura cancelada", Toast.LENGTH_SHORT).show();
                // Atualizar a lista após o retorno do ZXing
                String url = "https://listas.example/listacompra/listalista.asp?nrlista=";

                new HttpGetRequest(frmlista.this, lstItens, itemList, adapter, tvDataHora, tvNomeLista, cdProdutoMap).execute(url, dataHora);
            } else {
                // Obtém o código de barras lido
                String nmlista = tvNomeLista.getText().toString();
                String cpro = result.getContents();
                // "C" marks a code read by the camera, while "D" marks a typed code and "A" a free
                // product name. The server receives this letter as tp.
                enviarGET(dataHora,nmlista,cpro,"C");
            }
        } else {
            // Se o resultado não for do scanner, chama o super
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Codifica um valor para uso seguro na query string
    static String codificar(String valor) {
        try {
            // UTF-8 is a standard charset, so the catch is not expected to run. String.valueOf
            // turns a null into the text "null" rather than failing. For example, "Feira Sábado"
            // becomes "Feira+S%C3%A1bado".
            return URLEncoder.encode(String.valueOf(valor), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(valor);
        }
    }

    private void enviarGET(String nrlista, String nmlista, String cpro, String tipo) {
        // tipo is appended without codificar. The callers only pass the single letters C, A, D or
        // E, which need no encoding.
        String urlstring = "https://listas.example/listacompra/listaadd.asp?tp=" +
                tipo + "&nrlista=" + codificar(nrlista) + "&nmlista=" + codificar(nmlista) + "&cpro=" + codificar(cpro);

        // The request runs on a background thread, and onPostExecute runs on the UI thread. That
        // is why the toasts and the reload can be started there directly.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                HttpURLConnection conn = null;
                try {
                    // Cria a URL da requisição
                    URL url = new URL(urlstring);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");

                    // Lê o retorno do servidor
                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    String inputline;
                    StringBuilder response = new StringBuilder();

                    while ((inputline = in.readLine()) != null) {
                        response.append(inputline);
                    }
                    in.close();

                    // Retorna a resposta do servidor
                    return response.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Also closes the stream that a failed read left open.
                    if (conn != null) conn.disconnect();
                }
                // Any failure, including a non-2xx status that makes getInputStream throw, ends
                // here with null. onPostExecute then shows only "ATENÇÃO! ".
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                if (result != null) {
                    // Exibe a mensagem recebida do servidor
                    Toast.makeText(frmlista.this, "ATENÇÃO! " + result, Toast.LENGTH_SHORT).show();
                    // Atualizar a lista após a operação
                    String url = "https://listas.example/listacompra/listalista.asp?nrlista=";
                    // The list is reloaded after every successful answer, whatever the server's
                    // message says. A reload runs even when the operation was refused.
                    new HttpGetRequest(frmlista.this, lstItens, itemList, adapter, tvDataHora, tvNomeLista, cdProdutoMap).execute(url, dataHora);

                    // After a successful send, the same input is reopened so the user can add
                    // items one after another. The loop ends only when the user cancels the
                    // scanner or the dialog.
                    if (tipo.equals("C")){
                        btnLerCodigo.performClick();
                    }else if (tipo.equals("A")) {
                        btnInclusaoAvulsa.performClick();
                    }else if (tipo.equals("D")) {
                        btnDigCodigo.performClick();
                    }

                } else {
                    Toast.makeText(frmlista.this, "ATENÇÃO! ", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * This task refills the shared item list and code map from listalista.asp. It also overwrites
     * the two header TextViews with the values from the server.
     */
    private static class HttpGetRequest extends AsyncTask<String, Void, String> {
        private Context context;
        private ListView cboLista;
        private ArrayList<String> dsproList;
        private ArrayAdapter<String> adapter;// Para atualizar o ListView
        private TextView tvDataHora, tvNomeLista;
        private Map<Integer, String> cdProdutoMap;  // Mapa para associar a linha da lista ao código do produto


        public HttpGetRequest(Context context, ListView cboLista, ArrayList<String> dsproList,
                              ArrayAdapter<String> adapter , TextView tvDataHora, TextView tvNomeLista,
                              Map<Integer, String> cdProdutoMap) {
            this.context = context;
            this.cboLista = cboLista;
            this.dsproList = dsproList;
            this.adapter = adapter;
            this.cdProdutoMap = cdProdutoMap;
            this.tvDataHora = tvDataHora;
            this.tvNomeLista = tvNomeLista;
        }

        @Override
        protected String doInBackground(String... params) {
            // Concatenar a URL com o valor da data/hora
            String urlString = params[0] + params[1];  // URL base + parâmetro
            StringBuilder result = new StringBuilder();

            HttpURLConnection conn = null;
            try {
                URL url = new URL(urlString);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");

                BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = rd.readLine()) != null) {
                    result.append(line);
                }
                rd.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Also closes the stream that a failed read left open.
                if (conn != null) conn.disconnect();
            }

            return result.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                try {
                    // Processar o JSON para obter os dados esperados
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray nmproA = jsonObject.getJSONArray("produtos"); // IMPORTANTE !!! aqui o array tem que bater com o enviado no retorno do json (listalista.asp)
                    // The list is emptied only after the JSON parses and "produtos" is found. A
                    // malformed answer therefore leaves the previous rows on screen.
                    dsproList.clear();
                    // Preencher a lista com os produtos
                    for (int i = 0; i < nmproA.length(); i++) {
                        JSONObject pro = nmproA.getJSONObject(i);

                        // Verificar se todas as chaves esperadas existem no objeto JSON
                        if (pro.has("nr_lista") && pro.has("nm_lista") && pro.has("cdpro") && pro.has("dspro") && pro.has("un") && pro.has("vrc") && pro.has("vrv")  && pro.has("dtc")) {
                            String xidl = pro.getString("nr_lista");
                            String xnml = pro.getString("nm_lista");
                            String wcpro = pro.getString("cdpro");
                            String wpro = pro.getString("dspro");
                            String wun = pro.getString("un");
                            String wvrpro = pro.getString("vrc");
                            String wvrv = pro.getString("vrv");
                            String wdtc = pro.getString("dtc");

                            // Atualizar a TextView com o nome da lista
                            tvDataHora.setText("Nr Lista: " + xidl);
                            tvNomeLista.setText(xnml); // Atualiza o texto com o nome extraído

                            dsproList.add(wcpro + " - " + wpro + " - " + wun + " - " + wvrpro + " - " + wvrv +" - " + wdtc );
                            // Armazenar o código do produto na linha correspondente (entradas puladas não têm linha)
                            cdProdutoMap.put(dsproList.size() - 1, wcpro); // Associa o item da lista com o seu código
                        } else {
                            // Lidar com erro se as chaves estiverem ausentes
                            Toast.makeText(context, "Erro: JSON com chaves ausentes", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Atualiza a interface do usuário
                    new Handler(Looper.getMainLooper()).post(() -> adapter.notifyDataSetChanged());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "erro no retorno" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // A null result means doInBackground caught an exception, such as a network error,
                // a bad URL or an error status.
                Toast.makeText(context, "falha na comunicação", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
