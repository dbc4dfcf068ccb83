/*
 * Shows the "sor" and "snr" strings received as Intent extras, provides a refresh button that
 * reruns GaliPro to load them again, and inserts a banner ad whose unit id is fetched once from
 * the database. onCreate sets both texts from the extras right away; BannerAd builds the ad only
 * when the "Adunit" read returns.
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

public class GaliResult extends AppCompatActivity {
    private AdView mAdView;
    String Adunit;

    TextView sor,snr;
    private static final String TAG="GaliResult";
    ImageView refresh_btn_g;

    FirebaseAuth mAuth;
    DatabaseReference mDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gali_result);

        refresh_btn_g=findViewById(R.id.refresh_btn_g);

        refresh_btn_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening GaliPro and finishing this screen replaces it rather than piling result
                // screens onto the stack.
                startActivity(new Intent(GaliResult.this,GaliPro.class));
                finish();
            }
        });

        sor=findViewById(R.id.sor);
        snr=findViewById(R.id.snr);

        // When the extra is missing, null is returned and the text view stays empty.
        sor.setText(getIntent().getStringExtra("sor"));


        snr.setText(getIntent().getStringExtra("snr"));




        BannerAd();

        mAuth = FirebaseAuth.getInstance();

        mDatabase = FirebaseDatabase.getInstance().getReference();
    }
    /**
     * Reads "Adunit" once and uses its "banner3" child as the unit id. The AdView is created in
     * code since the id only becomes known here, and it must be set before loadAd. On a cancelled
     * read no ad is added.
     */
    public void BannerAd() {
        FirebaseDatabase.getInstance().getReference().child("Adunit")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        Adunit= snapshot.child("banner3").getValue().toString();
                        // The banner is added to the gali_ads container at the standard BANNER
                        // size.
                        RelativeLayout relativeLayout =   findViewById(R.id.gali_ads);
                        mAdView= new AdView(GaliResult.this);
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
