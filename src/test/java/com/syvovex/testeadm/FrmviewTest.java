/*
 * Tests frmview, the start screen: the launcher intent, the rows of open lists fetched from the
 * server, reloading when the screen comes back, the new-list dialog, opening a list by tapping it,
 * and leaving. Lists are seeded through listaadd.asp, and every check on server data waits with
 * esperar. The launcher test also prints each TextView's text and draws the whole window with
 * native graphics into target/frmview.png.
 */
package com.syvovex.testeadm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrmviewTest extends ComServidor {

  private static frmview abrir(Intent intent) {
    return Robolectric.buildActivity(frmview.class, intent).setup().get();
  }

  /** The README's start: the launcher opens frmview; prints its texts, writes target/frmview.png. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void launcherAbreFrmviewComEmpresaEUsuario() throws Exception {
    get("listaadd.asp?tp=D&nrlista=1&nmlista=Mercado&cpro=" + ARROZ);
    // The app's launcher entry must resolve to frmview.
    Intent inicio = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.syvovex.testeadm");
    assertEquals(frmview.class.getName(), inicio.getComponent().getClassName());

    // The company and user names arrive as extras and must appear unchanged in nmempresa and
    // nmusuario.
    frmview tela = abrir(inicio.putExtra("nome_emp", "Mercado Central").putExtra("nome_usuario", "Ana"));
    ListView lista = tela.findViewById(R.id.lstaberta);
    esperar(() -> lista.getCount() == 1);
    assertEquals("Mercado Central", ((TextView) tela.findViewById(R.id.nmempresa)).getText().toString());
    assertEquals("Ana", ((TextView) tela.findViewById(R.id.nmusuario)).getText().toString());

    View raiz = tela.getWindow().getDecorView();
    // Waits on getChildCount, the rows actually laid out, rather than getCount, so the drawing
    // includes the row.
    esperar(() -> lista.getChildCount() == 1);
    for (TextView texto : vistas(raiz, TextView.class)) {
      System.out.println("frmview: " + texto.getText());
    }
    // Sized to the decor view; the NATIVE graphics mode is what makes draw produce real pixels.
    Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
    raiz.draw(new Canvas(imagem));
    // A relative path, resolved against the working directory; opening fails if target does not
    // exist.
    try (FileOutputStream png = new FileOutputStream("target/frmview.png")) {
      imagem.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
  }

  /**
   * Lists holding items show as "nr nm"; with no server answering, the failure toast.
   * Coming back to the screen keeps the rows through a layout while the refresh runs, and starts
   * no more request threads.
   */
  @Test
  public void listaAsListasEmAndamento() throws Exception {
    get("listaadd.asp?tp=D&nrlista=1&nmlista=Mercado&cpro=" + ARROZ);
    get("listaadd.asp?tp=D&nrlista=3&nmlista=Vazia&cpro=" + ARROZ);
    get("listaadd.asp?tp=E&nrlista=3&nmlista=Vazia&cpro=" + ARROZ);
    get("listaadd.asp?tp=A&nrlista=2&nmlista=Feira&cpro=Banana");
    // Lists 1 and 2 hold items. List 3 was emptied by the E call, so listaemandamento.asp leaves
    // it out.
    ActivityController<frmview> controle = Robolectric.buildActivity(frmview.class, new Intent()).setup();
    ListView lista = controle.get().findViewById(R.id.lstaberta);
    // Waiting on child views ensures both rows have been laid out before the next layout change
    // below.
    esperar(() -> lista.getChildCount() == 2);
    // Rows are "nr nm" in the server's insertion order, with the tp=A list included.
    assertEquals(List.of("1 Mercado", "2 Feira"), linhas(lista));

    get("listaadd.asp?tp=D&nrlista=4&nmlista=Casa&cpro=" + CAFE);
    // Taken before resuming, so a resume that built another queue would push the count up.
    long filas = despachantes();
    // Coming back to the screen must fetch again and pick up list 4, added after the first load.
    controle.pause().resume();
    // Moved down before the answer comes, as when a view above it grows.
    lista.layout(lista.getLeft(), lista.getTop() + 1, lista.getRight(), lista.getBottom() + 1);
    esperar(() -> lista.getCount() == 3);
    assertEquals(List.of("1 Mercado", "2 Feira", "4 Casa"), linhas(lista));
    // The refresh must reuse the screen's existing queue threads.
    assertTrue(despachantes() <= filas);

    servidor.stop();
    // A fresh frmview with the server stopped must show the connection-failure toast instead of
    // rows.
    abrir(new Intent());
    esperar(() -> ShadowToast.getTextOfLatestToast() != null);
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Falha na conexão com a internet"));
  }

  /** "Nova lista" opens frmlista with the time and the name; an empty name is refused. */
  @Test
  public void novaListaPedeONome() {
    frmview tela = abrir(new Intent());
    tela.findViewById(R.id.btnnlista).performClick();
    // An empty name gives the toast, and no activity is started.
    responder("", DialogInterface.BUTTON_POSITIVE);
    assertEquals("Nome da lista não pode ser vazio", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(tela).getNextStartedActivity());

    tela.findViewById(R.id.btnnlista).performClick();
    responder("Feira", DialogInterface.BUTTON_POSITIVE);
    Intent aberta = shadowOf(tela).getNextStartedActivity();
    assertEquals(frmlista.class.getName(), aberta.getComponent().getClassName());
    // data_hora for a new list is a 14-digit string.
    assertTrue(aberta.getStringExtra("data_hora").matches("\\d{14}"));
    assertEquals("Feira", aberta.getStringExtra("nome_lista"));
  }

  /** Tapping a row opens frmlista with that row's nr_lista. */
  @Test
  public void tocarNaListaAbreFrmlista() throws Exception {
    get("listaadd.asp?tp=D&nrlista=7&nmlista=Mercado&cpro=" + ARROZ);
    get("listaadd.asp?tp=D&nrlista=9&nmlista=Feira&cpro=" + CAFE);
    frmview tela = abrir(new Intent());
    ListView lista = tela.findViewById(R.id.lstaberta);
    esperar(() -> lista.getCount() == 2);
    // Rows come in server order, 7 then 9, so position 1 is list 9.
    lista.performItemClick(null, 1, 1);
    Intent aberta = shadowOf(tela).getNextStartedActivity();
    assertEquals(frmlista.class.getName(), aberta.getComponent().getClassName());
    // The tapped row's list number travels to frmlista in the data_hora extra.
    assertEquals("9", aberta.getStringExtra("data_hora"));
  }

  /** btnSair finishes frmview. */
  @Test
  public void sairEncerra() {
    frmview tela = abrir(new Intent());
    tela.findViewById(R.id.btnSair).performClick();
    assertTrue(tela.isFinishing());
  }
}
