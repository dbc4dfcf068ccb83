package com.velnovan.sattaking786;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen with one button for each result screen and for the web site. Without a connected
 * network it opens NoInternat instead, whose image brings the user back here to check again.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so a null result and a
        // network that is not connected both count as offline.
        if (networkInfo == null || !networkInfo.isConnected()) {
            startActivity(new Intent(MainActivity.this, NoInternat.class));
            // Finishing here means back from NoInternat does not return to this screen. The return
            // skips the layout and the buttons.
            finish();
            return;
        }

        setContentView(R.layout.activity_main);

        // An id missing from activity_main makes findViewById give null, and setting the listener
        // then throws.
        open(R.id.desawar, DesawarPro.class);
        open(R.id.faridabad, FaridabadPro.class);
        open(R.id.gali, GaliPro.class);
        open(R.id.ghaziabad, GhaziabadPro.class);
        open(R.id.leak_jodi, Leak_jodi_pro.class);
        open(R.id.website, WebSite.class);
    }

    /** Makes the button with the given id open the given screen. */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
