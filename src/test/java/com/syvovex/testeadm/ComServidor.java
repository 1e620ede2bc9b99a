package com.syvovex.testeadm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import listacompra.ListaCompraServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Starts the shopping-list stand-in for each test, with what the tests share to drive the screens. */
abstract class ComServidor {
  /**
   * Both codes must exist in catalogo.csv. Tests compare the descriptions and prices read from it.
   */
  static final String ARROZ = "7891000100103";
  static final String CAFE = "7891000400401";

  ListaCompraServer servidor;

  @Before
  public void iniciarServidor() throws Exception {
    // A new server for each test starts with no lists. The @After stop frees port 443 for the next
    // test.
    servidor = new ListaCompraServer();
  }

  @After
  public void pararServidor() {
    servidor.stop();
  }

  /** A GET on the stand-in, as another client would make it: "listaadd.asp?tp=D&...". */
  static String get(String pagina) throws Exception {
    // Uses the same host name as the app. The hosts file and trust store must send it to the local
    // server.
    try (InputStream in = new URL("https://listas.example/listacompra/" + pagina).openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Runs the main looper until the condition holds or about five seconds have passed. */
  static void esperar(BooleanSupplier condicao) throws InterruptedException {
    // 200 rounds of 25 ms is about five seconds. A timeout returns silently, so callers assert
    // after waiting. Idling the looper delivers Volley answers posted to the main thread.
    for (int i = 0; i < 200 && !condicao.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Live network threads of Volley's request queues. */
  static long despachantes() {
    // Counts across the whole JVM, so a queue that is never stopped keeps adding to it.
    return Thread.getAllStackTraces().keySet().stream()
        .filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
  }

  /** Types the text (when given) into the open dialog and presses the button. */
  static void responder(String texto, int botao) {
    // The latest dialog must be an androidx AlertDialog, or this cast fails.
    AlertDialog dialogo = (AlertDialog) ShadowDialog.getLatestDialog();
    if (texto != null) {
      vistas(dialogo.getWindow().getDecorView(), EditText.class).get(0).setText(texto);
    }
    dialogo.getButton(botao).performClick();
    // Runs what the click posted before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  static List<String> linhas(ListView lista) {
    List<String> linhas = new ArrayList<>();
    for (int i = 0; i < lista.getCount(); i++) {
      linhas.add(String.valueOf(lista.getItemAtPosition(i)));
    }
    return linhas;
  }

  /**
   * Depth-first, with the root before its children.
   */
  static <T extends View> List<T> vistas(View raiz, Class<T> tipo) {
    List<T> achadas = new ArrayList<>();
    if (tipo.isInstance(raiz)) {
      achadas.add(tipo.cast(raiz));
    }
    if (raiz instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
        achadas.addAll(vistas(((ViewGroup) raiz).getChildAt(i), tipo));
      }
    }
    return achadas;
  }
}
