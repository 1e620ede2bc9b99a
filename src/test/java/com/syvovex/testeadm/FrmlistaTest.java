/*
 * Exercises frmlista, the screen for one shopping list, against the in-memory server from
 * ComServidor. The tests cover opening an existing or a new list, adding products by typed code,
 * by free name and by camera scan, removing by long press, and leaving. Lists are seeded with
 * direct GETs on listaadd.asp, and results are read back both from the screen and from
 * listalista.asp. Each server call answers asynchronously, so checks wait with esperar. The last
 * test runs the whole path from frmview into frmlista and back.
 */
package com.syvovex.testeadm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrmlistaTest extends ComServidor {

  /** Opens frmlista as frmview does: data_hora carries the list number, nome_lista a new list's name. */
  private static frmlista abrir(String nrLista, String nomeLista) {
    // frmview's extras: data_hora holds the list number, and nome_lista is null for an existing
    // list.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), frmlista.class)
        .putExtra("data_hora", nrLista).putExtra("nome_lista", nomeLista);
    return Robolectric.buildActivity(frmlista.class, intent).setup().get();
  }

  private static ListView itens(frmlista tela) {
    return tela.findViewById(R.id.lstItens);
  }

  private static String texto(frmlista tela, int id) {
    return ((TextView) tela.findViewById(id)).getText().toString();
  }

  /** The list's items and the header come from the server. */
  @Test
  public void abreAListaDoServidor() throws Exception {
    get("listaadd.asp?tp=D&nrlista=10&nmlista=Mercado&cpro=" + ARROZ);
    get("listaadd.asp?tp=D&nrlista=10&nmlista=Mercado&cpro=" + CAFE);
    frmlista tela = abrir("10", null);
    // The server already holds two items for list 10, so the screen must show exactly two rows.
    esperar(() -> itens(tela).getCount() == 2);
    List<String> linhas = linhas(itens(tela));
    // Rows read cdpro - dspro - un - vrc - vrv - dtc. Here 21.90 is vrc and 27.49 is vrv, and dtc
    // is the server's "dd/MM/yyyy HH:mm:ss" time, matched only by its shape.
    assertTrue(linhas.get(0), linhas.get(0).matches(ARROZ + " - Arroz tipo 1 5kg - PCT - 21.90 - 27.49 - \\d\\d/\\d\\d/\\d{4} .*"));
    assertTrue(linhas.get(1).startsWith(CAFE + " - Café torrado 500g - PCT - 14.50 - 18.90 - "));
    // The header shows data_hora after "Nr Lista: ". The name comes from the server's items, since
    // no nome_lista extra was given.
    assertEquals("Nr Lista: 10", texto(tela, R.id.tvDataHora));
    assertEquals("Mercado", texto(tela, R.id.tvNomeLista));

    // List 11 has no items on the server, so the wait runs out and the count stays 0.
    frmlista outra = abrir("11", "Nova");
    esperar(() -> itens(outra).getCount() > 0);
    assertEquals(0, itens(outra).getCount());

    // Once the server is stopped, loading a list must end in frmlista's lowercase failure toast.
    servidor.stop();
    abrir("10", null);
    esperar(() -> "falha na comunicação".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("falha na comunicação", ShadowToast.getTextOfLatestToast());
  }

  /** A typed catalogue code is added and the dialog opens again. */
  @Test
  public void digitarCodigoAdiciona() throws Exception {
    frmlista tela = abrir("20", "Semana");
    tela.findViewById(R.id.btnDigCodigo).performClick();
    // Keeps the first dialog, so the test can check that a new one replaced it after the add.
    Dialog primeiro = ShadowDialog.getLatestDialog();
    // responder types into the dialog's first EditText, presses the button and idles the main
    // looper.
    responder(ARROZ, DialogInterface.BUTTON_POSITIVE);
    esperar(() -> itens(tela).getCount() == 1);
    // The toast puts "ATENÇÃO! " before the server's text "Produto incluído: <dspro>".
    assertEquals("ATENÇÃO! Produto incluído: Arroz tipo 1 5kg", ShadowToast.getTextOfLatestToast());
    assertTrue(linhas(itens(tela)).get(0).startsWith(ARROZ + " - Arroz"));
    assertNotSame(primeiro, ShadowDialog.getLatestDialog());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  /** Refusals of a typed code: an empty code sends nothing; an unknown code adds no row and shows the message. */
  @Test
  public void digitarCodigoRecusa() throws Exception {
    frmlista tela = abrir("21", "Semana");
    tela.findViewById(R.id.btnDigCodigo).performClick();
    // A code of only spaces is refused on the screen, so the toast is there without any wait.
    responder("  ", DialogInterface.BUTTON_POSITIVE);
    assertEquals("Preenchimento obrigatório!", ShadowToast.getTextOfLatestToast());

    tela.findViewById(R.id.btnDigCodigo).performClick();
    responder("123", DialogInterface.BUTTON_POSITIVE);
    esperar(() -> ShadowToast.getTextOfLatestToast().startsWith("ATENÇÃO!"));
    assertEquals("ATENÇÃO! Produto 123 não encontrado", ShadowToast.getTextOfLatestToast());
    // The server answered "Produto 123 não encontrado" and stored nothing, so list 21 reads back
    // as an empty array.
    assertEquals("{\"produtos\":[]}", get("listalista.asp?nrlista=21"));
    assertEquals(0, itens(tela).getCount());
  }

  /** A product added by name gets its row, and the dialog opens again. */
  @Test
  public void inclusaoAvulsaAdiciona() throws Exception {
    frmlista tela = abrir("30", "Feira");
    tela.findViewById(R.id.btnInclusaoAvulsa).performClick();
    Dialog primeiro = ShadowDialog.getLatestDialog();
    responder("Pão francês", DialogInterface.BUTTON_POSITIVE);
    esperar(() -> itens(tela).getCount() == 1);
    // A product added by name gets the server code "AV" plus a counter, unit UN and zero prices,
    // so only the name and unit are checked.
    assertTrue(linhas(itens(tela)).get(0).contains(" - Pão francês - UN - "));
    assertNotSame(primeiro, ShadowDialog.getLatestDialog());
  }

  /** The camera permission comes first; a scanned code is added and the scan restarts. */
  @Test
  public void lerCodigoPelaCamera() throws Exception {
    frmlista tela = abrir("40", "Casa");
    tela.findViewById(R.id.btnLerCodigo).performClick();
    // Without the CAMERA grant, the press records a permission request. The only activity started
    // is the system permission request, and no scanner is started.
    assertEquals(Manifest.permission.CAMERA, shadowOf(tela).getLastRequestedPermission().requestedPermissions[0]);
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
        shadowOf(tela).getNextStartedActivityForResult().intent.getAction());
    assertNull(shadowOf(tela).getNextStartedActivityForResult());

    // With the permission granted, the same press goes straight to the scanner.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    tela.findViewById(R.id.btnLerCodigo).performClick();
    Intent scan = shadowOf(tela).getNextStartedActivityForResult().intent;
    assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
    shadowOf(tela).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, CAFE));
    esperar(() -> itens(tela).getCount() == 1);
    assertTrue(linhas(itens(tela)).get(0).startsWith(CAFE));
    // After a successful scan frmlista starts another scan at once; the test keeps that intent to
    // answer it.
    Intent denovo = shadowOf(tela).getNextStartedActivityForResult().intent;

    get("listaadd.asp?tp=D&nrlista=40&nmlista=Casa&cpro=" + ARROZ);
    // Cancelling gives the toast, and the list later shows two rows, taking in the item that was
    // added straight to the server.
    shadowOf(tela).receiveResult(denovo, Activity.RESULT_CANCELED, null);
    assertEquals("Leitura cancelada", ShadowToast.getTextOfLatestToast());
    esperar(() -> itens(tela).getCount() == 2);
    assertEquals(2, itens(tela).getCount());
  }

  /**
   * A long press asks; "Não" keeps the item, "Sim" removes it on the server and the screen.
   * The first item lacks "vrc" and is not shown, so the rows still name the right codes.
   */
  @Test
  public void toqueLongoExclui() throws Exception {
    get("listaadd.asp?tp=D&nrlista=50&nmlista=Mercado&cpro=7891000600603");
    get("listaadd.asp?tp=D&nrlista=50&nmlista=Mercado&cpro=" + ARROZ);
    get("listaadd.asp?tp=D&nrlista=50&nmlista=Mercado&cpro=" + CAFE);
    frmlista tela = abrir("50", null);
    ListView lista = itens(tela);
    esperar(() -> lista.getCount() == 2);

    // Positions are indices of the shown rows. "Não" on row 1 (café) keeps it, and "Sim" on row 0
    // must remove arroz, not the hidden first item.
    lista.getOnItemLongClickListener().onItemLongClick(lista, null, 1, 1);
    responder(null, DialogInterface.BUTTON_NEGATIVE);
    lista.getOnItemLongClickListener().onItemLongClick(lista, null, 0, 0);
    responder(null, DialogInterface.BUTTON_POSITIVE);
    esperar(() -> lista.getCount() == 1);
    assertTrue(linhas(lista).get(0).startsWith(CAFE));
    assertTrue(ShadowToast.showedToast("ATENÇÃO! Produto excluído: Arroz tipo 1 5kg"));
    // Café must still be on the server after the arroz item was removed.
    assertTrue(get("listalista.asp?nrlista=50").contains(CAFE));
  }

  /** btnSair finishes frmlista. */
  @Test
  public void sairEncerra() {
    frmlista tela = abrir("60", "Casa");
    tela.findViewById(R.id.btnSair).performClick();
    assertTrue(tela.isFinishing());
  }

  /** A whole pass: a new list from frmview, two products, and back: frmview lists it. */
  @Test
  public void novaListaVoltaAoInicio() throws Exception {
    // The controller is kept so frmview can be paused and resumed later to reload its lists.
    ActivityController<frmview> inicio = Robolectric.buildActivity(frmview.class, new Intent()).setup();
    inicio.get().findViewById(R.id.btnnlista).performClick();
    // Naming the new list makes frmview start frmlista; the intent is taken from the recorded
    // starts.
    responder("Churrasco", DialogInterface.BUTTON_POSITIVE);
    Intent aberta = shadowOf(inicio.get()).getNextStartedActivity();
    frmlista tela = Robolectric.buildActivity(frmlista.class, aberta).setup().get();

    tela.findViewById(R.id.btnDigCodigo).performClick();
    responder(ARROZ, DialogInterface.BUTTON_POSITIVE);
    esperar(() -> itens(tela).getCount() == 1);
    // The dialog that reopened after the code add takes the second product, Carvão. The negative
    // answer below closes the next reopened dialog.
    responder("Carvão", DialogInterface.BUTTON_POSITIVE);
    esperar(() -> itens(tela).getCount() == 2);
    responder(null, DialogInterface.BUTTON_NEGATIVE);
    tela.findViewById(R.id.btnSair).performClick();

    // Pausing and resuming frmview makes it fetch the open lists again, which now include the new
    // one.
    inicio.pause().resume();
    ListView abertas = inicio.get().findViewById(R.id.lstaberta);
    esperar(() -> abertas.getCount() == 1);
    // The row is frmview's generated data_hora followed by the name.
    assertEquals(List.of(aberta.getStringExtra("data_hora") + " Churrasco"), linhas(abertas));
  }
}
