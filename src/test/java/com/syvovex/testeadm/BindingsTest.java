/*
 * Checks the generated view-binding classes for six layouts. Each inflate call must give a binding
 * whose fields are the views with the matching ids, and bind must throw on a view tree that lacks
 * a required id. The frmview tree serves for the failing case because it has no btnDigCodigo.
 */
package com.syvovex.testeadm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;

import com.syvovex.testeadm.databinding.ActivityBarcodeScannerBinding;
import com.syvovex.testeadm.databinding.ActivityFrmlistaBinding;
import com.syvovex.testeadm.databinding.ActivityFrmviewBinding;
import com.syvovex.testeadm.databinding.ActivityMainBinding;
import com.syvovex.testeadm.databinding.CustomListviewBinding;
import com.syvovex.testeadm.databinding.FragmentSecond2Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  /** Each binding inflates its layout and binds its views; a layout without them is refused. */
  @Test
  public void bindingsInflamSeusLayouts() {
    LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    ActivityFrmviewBinding frmview = ActivityFrmviewBinding.inflate(inflater);
    // The binding field is the very view that the root's findViewById returns, not another
    // instance.
    assertSame(frmview.lstaberta, frmview.getRoot().findViewById(R.id.lstaberta));
    assertEquals(R.id.tvTitulo, ActivityFrmlistaBinding.inflate(inflater).tvTitulo.getId());
    assertEquals(R.id.cboLista, ActivityBarcodeScannerBinding.inflate(inflater).cboLista.getId());
    CustomListviewBinding linha = CustomListviewBinding.inflate(inflater);
    // custom_listview's root is itself the TextView, so the binding's root and its field are the
    // same object.
    assertSame(linha.getRoot(), linha.resultTextView);
    assertEquals(R.id.buttonLogin, ActivityMainBinding.inflate(inflater).buttonLogin.getId());
    assertEquals(R.id.button_second, FragmentSecond2Binding.inflate(inflater).buttonSecond.getId());

    // bind looks for each required id in the given tree; a missing one is named in the exception
    // with its full resource name.
    NullPointerException falta = assertThrows(NullPointerException.class,
        () -> ActivityFrmlistaBinding.bind(frmview.getRoot()));
    assertEquals("Missing required view with ID: com.syvovex.testeadm:id/btnDigCodigo", falta.getMessage());
  }
}
