/*
 * Runs the price-check screen end to end under Robolectric against the server that ComServidor
 * starts for each test. It reaches the screen through frmview's button, feeds in scan results the
 * way the capture activity returns them, and checks the shown code, the list rows, the toasts and
 * the count of Volley network threads.
 */
package com.syvovex.testeadm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest extends ComServidor {

  /**
   * frmview's "Ver preço" opens the price check; a scanned code shows its product and price.
   * A further scan starts no more request threads.
   */
  @Test
  public void verPrecoMostraOProdutoLido() throws Exception {
    frmview inicio = Robolectric.buildActivity(frmview.class, new Intent()).setup().get();
    inicio.findViewById(R.id.btnvepreco).performClick();
    // The click only records the intent. The screen is then built from that same intent, so any
    // extras frmview puts on it reach the screen.
    Intent aberta = shadowOf(inicio).getNextStartedActivity();
    assertEquals(BarcodeScannerActivity.class.getName(), aberta.getComponent().getClassName());
    BarcodeScannerActivity tela = Robolectric.buildActivity(BarcodeScannerActivity.class, aberta).setup().get();
    ListView lista = tela.findViewById(R.id.cboLista);

    ler(tela, CAFE);
    // The answer arrives asynchronously; esperar keeps idling the main looper until the row
    // appears.
    esperar(() -> lista.getCount() == 1);
    assertEquals(CAFE, ((TextView) tela.findViewById(R.id.resultTextView)).getText().toString());
    assertEquals(List.of(CAFE + " - Café torrado 500g - PCT - 18.90"), linhas(lista));

    // Counts live NetworkDispatcher threads after the first lookup; a second lookup that built a
    // new queue would raise this count.
    long filas = despachantes();
    ler(tela, "0000");
    // The catalogue has no "0000", so the wait runs out after about five seconds and the count
    // must stay 0, with the café row already cleared.
    esperar(() -> lista.getCount() > 0);
    assertEquals(0, lista.getCount());
    assertTrue(despachantes() <= filas);

    // A null code makes ler answer RESULT_CANCELED with no intent, which the integrator parses as
    // a result with null contents.
    ler(tela, null);
    assertEquals("Leitura cancelada", ShadowToast.getTextOfLatestToast());

    // With the server stopped the request cannot connect, and only the error toast's fixed prefix
    // is compared.
    servidor.stop();
    ler(tela, CAFE);
    esperar(() -> ShadowToast.getTextOfLatestToast().startsWith("Falha"));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Falha na conexão com a internet"));
  }

  /** Starts a scan and hands back the code (null: cancelled) as the camera activity would. */
  private static void ler(BarcodeScannerActivity tela, String codigo) {
    tela.findViewById(R.id.scanButton).performClick();
    Intent scan = shadowOf(tela).getNextStartedActivityForResult().intent;
    assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
    // The capture activity returns the code in the Intents.Scan.RESULT extra, which is where
    // IntentIntegrator reads it.
    Intent lido = codigo == null ? null : new Intent().putExtra(Intents.Scan.RESULT, codigo);
    shadowOf(tela).receiveResult(scan, codigo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, lido);
  }
}
