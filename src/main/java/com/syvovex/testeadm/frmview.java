/*
 * Shows the lists still open on the server and starts new ones. onCreate fills the company and
 * user names from the starting intent, wires the exit, scan and new-list buttons, and sets an
 * adapter over listaItens. onResume then fetches the open lists over HTTP each time the screen
 * returns to the foreground and rebuilds the rows. listaItens and nrListaMap are shared by the
 * response handler and the item click handler, with row position i mapping to the nr_lista shown
 * at that row. Both a new list and a tapped row open frmlista, passing a value under the data_hora
 * extra.
 */
package com.syvovex.testeadm;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class frmview extends AppCompatActivity {

    private ArrayList<String> listaItens;
    private ArrayAdapter<String> adapter;
    /**
     * The key is the row position in the ListView and the value is that row's nr_lista, so a click
     * can recover the number without parsing the row text.
     */
    private Map<Integer, String> nrListaMap;
    private ListView lstLista;
    /**
     * onResume runs after onCreate, so queue and adapter exist before fazerRequisicaoHttp uses
     * them.
     */
    private RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frmview);
        Intent intent = getIntent();
        String nomeEmpresa = intent.getStringExtra("nome_emp");
        String nomeUsuario = intent.getStringExtra("nome_usuario");
        TextView tvTitle = findViewById(R.id.nmempresa);
        tvTitle.setText(nomeEmpresa);
        TextView tvUsuario = findViewById(R.id.nmusuario);
        tvUsuario.setText(nomeUsuario);

        Button scanBotao = findViewById(R.id.btnvepreco);
        Button btnSair = findViewById(R.id.btnSair);
        Button btnLista = findViewById(R.id.btnnlista);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity(); // Encerra este Activity e o anterior
            }
        });

        scanBotao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inicia a nova activity
                Intent intent = new Intent(frmview.this, BarcodeScannerActivity.class);
                startActivity(intent);
            }
        });
        btnLista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Obter a data e hora atuais
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
                String dataHora = sdf.format(new Date());

                // AlertBuilder para solicitar o nome da lista
                AlertDialog.Builder builder = new AlertDialog.Builder(frmview.this);
                builder.setTitle("Digite o nome da lista");

                // Adicionar um EditText para o usuário digitar
                final EditText input = new EditText(frmview.this);
                builder.setView(input);

                builder.setPositiveButton("Criar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nomeLista = input.getText().toString();
                        // Only the empty string is refused; a name made of spaces passes and is
                        // sent as typed.
                        if (!nomeLista.isEmpty()) {
                            // Inicia a activity frmlista com o nome da lista e a data/hora
                            Intent intent = new Intent(frmview.this, frmlista.class);
                            intent.putExtra("data_hora", dataHora);
                            intent.putExtra("nome_lista", nomeLista);
                            startActivity(intent);
                        } else {
                            Toast.makeText(frmview.this, "Nome da lista não pode ser vazio", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });
        lstLista=findViewById(R.id.lstaberta);

        listaItens = new ArrayList<>();
        nrListaMap = new HashMap<>();
        // One queue for the activity's life, stopped in onDestroy.
        queue = Volley.newRequestQueue(this);

        // Inicializar o adapter e definir na ListView
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listaItens);
        lstLista.setAdapter(adapter);
        lstLista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Obter o nr_lista correspondente ao item clicado
                String nrListaSelecionada = nrListaMap.get(position);
                // Iniciar a nova activity passando o nr_lista como string única
                Intent intent = new Intent(frmview.this, frmlista.class);
                // The list number goes under data_hora, the key a new list uses for its timestamp,
                // and no nome_lista is sent, so frmlista gets the nr_lista where it would
                // otherwise get the creation time. If the map has no entry for the position, the
                // extra is null.
                intent.putExtra("data_hora", nrListaSelecionada);

                startActivity(intent);
            }
        });
    }
    protected void onResume() {
        super.onResume();

        // Fazer a requisição HTTP cada vez que a activity retornar para foreground
        fazerRequisicaoHttp();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's cache and network dispatchers so that no further requests are
        // processed once the activity is destroyed.
        queue.stop();
    }
    private void fazerRequisicaoHttp() {
        // Fixed GET endpoint with no parameters; the reply is parsed as a JSON object.
        String url = "https://servidor.example/listacompra/listaemandamento.asp";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response without a "listas" array, or an entry missing nr_lista or
                            // nm_lista, raises JSONException; rows added before the failure stay
                            // in the list and are shown.
                            JSONArray jsonArray = response.getJSONArray("listas");
                            // Cleared with each answer so a refresh does not append duplicates;
                            // nrListaMap is not cleared, but its keys 0..n-1 are overwritten.
                            listaItens.clear(); // Limpar a lista antes de preenchê-la
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject lista = jsonArray.getJSONObject(i);
                                String nrLista = lista.getString("nr_lista");
                                String nmLista = lista.getString("nm_lista");
                                // Row text is the number and the name joined by a space: nr_lista
                                // 12 and nm_lista Feira give "12 Feira", and nrListaMap gets 0 ->
                                // 12.
                                listaItens.add(nrLista + " " + nmLista);
                                nrListaMap.put(i, nrLista);
                            }
                            adapter.notifyDataSetChanged(); // Atualiza a ListView
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Notified on failure too, because listaItens may already have been
                            // cleared or partly refilled.
                            adapter.notifyDataSetChanged();
                            Toast.makeText(frmview.this, "Falha ao verifica se existe lista em andamento", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Appends the network time in milliseconds from the VolleyError. The toast
                        // appears on any request error, not only on lost connections.
                        Toast.makeText(frmview.this, "Falha na conexão com a internet : "+error.getNetworkTimeMs(), Toast.LENGTH_SHORT).show();
                    }
                });

        queue.add(jsonObjectRequest);
    }

}
