/*
 * Displays the "sor" and "snr" values that Leak_jodi_pro reads from the database and passes as
 * intent extras, showing them in leak1 and leak2. It also adds a banner ad whose unit id is read
 * once from Adunit/banner2. The refresh icon starts Leak_jodi_pro again, which re-reads both
 * values and opens a fresh copy of this screen after its two-second wait.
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

public class Leck_jodi_Result extends AppCompatActivity {

    private static final String TAG = "Leck_jodi_Result";

    TextView leak1;
    TextView leak2;
    ImageView refresh_btn_leak;

    DatabaseReference mDatabase;
    
    // Firebase Authentications
    FirebaseAuth mAuth;

    // String Admob unit id
    private AdView mAdView;
    String Adunit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leck_jodi__result);

        leak1 = findViewById(R.id.leak1);
        leak2 = findViewById(R.id.leak2);
        refresh_btn_leak = findViewById(R.id.refresh_btn_leak);
        // This screen is not finished here, so it stays on the back stack beneath the new
        // Leak_jodi_pro and the result screen that follows it.
        refresh_btn_leak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Leck_jodi_Result.this, Leak_jodi_pro.class);
                startActivity(intent);
            }
        });

        // The extras hold whatever Leak_jodi_pro had received when its timer ran out; if the
        // database had not answered by then, the extra is null and the view stays empty.
        leak1.setText(getIntent().getStringExtra("sor"));

        leak2.setText(getIntent().getStringExtra("snr"));

        BannerAd();
        mAuth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
    }

    public void BannerAd() {

        // Fires once and then detaches, so the banner is not rebuilt when Adunit changes; the same
        // banner2 id is used by WebSite, and on cancellation no banner is added.
        FirebaseDatabase.getInstance().getReference().child("Adunit").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                //Getting banner ad unit id from firebase database Adunit
                Adunit = dataSnapshot.child("banner2").getValue().toString();

                //***AdMob View Banner Add***
                RelativeLayout relativeLayout = findViewById(R.id.leak_ads);
                // The view is created only after the unit id arrives, because the id must be set
                // before loadAd and leak_ads is empty until then.
                mAdView = new AdView(Leck_jodi_Result.this);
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
