/*
 * Displays the "sor" and "snr" strings passed in the launching Intent, offers a refresh button
 * that reruns DesawarPro to fetch them again, and places a banner ad whose unit id is read once
 * from the database. onCreate fills both text views straight from the extras, then BannerAd builds
 * the ad view only when the "Adunit" read returns.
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

public class DesawarResult extends AppCompatActivity {

    private AdView mAdView;
    String Adunit;

    TextView sor,snr;
    ImageView refresh_btn;

    private static final String TAG="DesawarResult";

    FirebaseAuth mAuth;
    DatabaseReference mDatabase;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desawar_result);



        refresh_btn=findViewById(R.id.refresh_btn);

        refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting DesawarPro and finishing this screen replaces it, rather than stacking
                // another result screen on top.
                startActivity(new Intent(DesawarResult.this,DesawarPro.class));
                finish();

            }
        });

        sor=findViewById(R.id.sor);
        snr=findViewById(R.id.snr);


        // A missing extra comes back as null, which leaves the text view empty.
        sor.setText(getIntent().getStringExtra("sor"));


        snr.setText(getIntent().getStringExtra("snr"));




        BannerAd();

        mAuth = FirebaseAuth.getInstance();

        mDatabase = FirebaseDatabase.getInstance().getReference();

    }

    /**
     * Reads the "Adunit" node once and takes its "banner1" child as the unit id. The AdView is
     * built in code because the id is only known after this read, and setAdUnitId must precede
     * loadAd. If the read is cancelled, nothing is added and no ad appears.
     */
    public void BannerAd() {
        FirebaseDatabase.getInstance().getReference().child("Adunit")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                        Adunit= snapshot.child("banner1").getValue().toString();


                        // The banner goes into the desawar_ads container at the standard BANNER
                        // size.
                        RelativeLayout relativeLayout =   findViewById(R.id.desawar_ads);
                        mAdView= new AdView(DesawarResult.this);
                        mAdView.setAdSize(AdSize.BANNER);
                        relativeLayout.addView(mAdView);
                        mAdView.setAdUnitId(Adunit);
                        AdRequest adRequest=new AdRequest.Builder().build();
                        mAdView.loadAd(adRequest);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });


    }
}
