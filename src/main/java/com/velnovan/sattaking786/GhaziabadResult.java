/*
 * Shows two text values handed in as the "sor" and "snr" intent extras, offers a refresh icon that
 * restarts GhaziabadPro and closes this screen, and adds a banner ad whose unit id is read once
 * from the database node Adunit/banner1. The texts are set straight from the extras, so a missing
 * extra gives null and leaves its view empty. The ad view is only created inside the database
 * callback, after onCreate has returned.
 */
package com.velnovan.sattaking786;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class GhaziabadResult extends AppCompatActivity {

    private static final String TAG = "GhaziabadResult";

    DatabaseReference mDatabase;
    TextView sor;
    TextView snr;
    FirebaseAuth mAuth;

    ImageView refresh_btn_gh;

    // admob unit id
    private AdView mAdView;
    String Adunit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghaziabad_result);

        refresh_btn_gh = findViewById(R.id.refresh_btn_gh);
        refresh_btn_gh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Finishing after starting GhaziabadPro takes this result screen off the back
               // stack, so back from the new screen does not return here.
               Intent intent = new Intent(GhaziabadResult.this, GhaziabadPro.class);
                startActivity(intent);
                finish();
            }
        });

        sor = findViewById(R.id.sor);
        snr = findViewById(R.id.snr);

        sor.setText(getIntent().getStringExtra("sor"));
        snr.setText(getIntent().getStringExtra("snr"));

        // BannerAd only starts an asynchronous read, and its callback looks up ghaziabad_ads, so
        // it must run after setContentView has inflated the layout.
        BannerAd();
        mAuth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
    }

    public void BannerAd() {

        // A single-value listener fires once and then detaches, so later changes under Adunit do
        // not replace the banner; on cancellation nothing is added.
        FirebaseDatabase.getInstance().getReference().child("Adunit").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                //Getting banner ad unit id from firebase database Adunit
                Adunit = dataSnapshot.child("banner1").getValue().toString();

                //***AdMob View Banner Add***
                RelativeLayout relativeLayout = findViewById(R.id.ghaziabad_ads);
                // The ad view is built in code rather than declared in the layout because its unit
                // id is only known once the read returns, and the id has to be set before loadAd
                // is called.
                mAdView = new AdView(GhaziabadResult.this);
                mAdView.setAdSize(AdSize.BANNER);
                relativeLayout.addView(mAdView);
                mAdView.setAdUnitId(Adunit);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });

    }
}
