/*
 * Lets the user scan a barcode with ZXing's IntentIntegrator and shows the server's product rows
 * for that code in a list. The scan button starts the capture activity. Its result comes back
 * through onActivityResult, which writes the code to resultTextView and calls consultarPreco.
 * consultarPreco empties the list, sends one JSON GET on the queue built in onCreate, and on the
 * answer fills listaProdutos and refreshes the adapter that wraps it. onCreate must run before any
 * scan, because it creates the list, the adapter and the queue.
 */
package com.syvovex.testeadm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Price check: scans a barcode and shows the product and its price fetched from the server.
 */
public class BarcodeScannerActivity extends AppCompatActivity {

    /**
     * Shows the raw scanned code, not the product found for it.
     */
    private TextView resultTextView;
    /**
     * Backing list of the adapter; it is changed in place, so each change needs
     * adapter.notifyDataSetChanged() before the ListView shows it.
     */
    private ArrayList<String> listaProdutos;
    private ArrayAdapter<String> adapter;
    /**
     * One queue for the activity's lifetime, so repeated scans reuse its dispatcher threads
     * instead of starting new ones.
     */
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);

        resultTextView = findViewById(R.id.resultTextView);
        Button scanButton = findViewById(R.id.scanButton);
        Button btnSair = findViewById(R.id.btnSair);
        ListView cboLista = findViewById(R.id.cboLista);

        listaProdutos = new ArrayList<>();
        // Each row is inflated from custom_listview, whose root is itself a TextView; ArrayAdapter
        // needs that when it is given only a layout resource.
        adapter = new ArrayAdapter<>(this, R.layout.custom_listview, listaProdutos);
        cboLista.setAdapter(adapter);
        queue = Volley.newRequestQueue(this);

        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The integrator starts the scanner for a result with this activity as caller, so
                // the scanned code arrives in onActivityResult below.
                IntentIntegrator integrator = new IntentIntegrator(BarcodeScannerActivity.this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES); // Aceita todos os tipos de códigos de barras
                integrator.setPrompt("Aponte a câmera para um código de barras");
                integrator.setCameraId(0);  // Define a câmera traseira
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
            }
        });

        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatcher threads, so a destroyed screen leaves none
        // running.
        queue.stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for a request code that is not the integrator's, and
        // those results go to super. A non-null result with null contents is a cancelled scan, as
        // when RESULT_CANCELED comes with no intent.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Leitura cancelada", Toast.LENGTH_SHORT).show();
            } else {
                // The code is shown at once, before the server answers, so it stays visible even
                // if the lookup fails.
                resultTextView.setText(result.getContents());
                consultarPreco(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void consultarPreco(String codigo) {
        listaProdutos.clear(); // Limpar o resultado da leitura anterior
        // Refreshing here removes the old rows while the request is pending; a code the server
        // does not know then leaves the list empty.
        adapter.notifyDataSetChanged();
        // The scanned code goes through frmlista.codificar before it is appended as the cpro query
        // parameter.
        String url = "https://listas.example/listacompra/vepreco.asp?cpro=" + frmlista.codificar(codigo);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The answer must hold a "produtos" array. Each element needs cdpro,
                            // dspro, un and vrv, or getString throws and the catch shows the
                            // failure toast. An empty array adds no rows. Example: cdpro
                            // 7891000400401, dspro "Café torrado 500g", un PCT, vrv 18.90 become
                            // "7891000400401 - Café torrado 500g - PCT - 18.90"; vrc is not read.
                            JSONArray jsonArray = response.getJSONArray("produtos");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject pro = jsonArray.getJSONObject(i);
                                // Linha: código - descrição - unidade - valor de venda
                                listaProdutos.add(pro.getString("cdpro") + " - " + pro.getString("dspro") + " - "
                                        + pro.getString("un") + " - " + pro.getString("vrv"));
                            }
                            // A single refresh after the loop shows every row that was added.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(BarcodeScannerActivity.this, "Falha ao consultar o preço", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Connection and HTTP failures end here. The toast appends the request's
                        // network time in milliseconds, so callers can match only the fixed
                        // prefix.
                        Toast.makeText(BarcodeScannerActivity.this, "Falha na conexão com a internet : " + error.getNetworkTimeMs(), Toast.LENGTH_SHORT).show();
                    }
                });

        // Volley delivers both listeners on the main thread, so listaProdutos and the adapter are
        // touched only there.
        queue.add(jsonObjectRequest);
    }
}
