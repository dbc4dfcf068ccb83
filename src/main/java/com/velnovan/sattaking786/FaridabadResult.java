/*
 * Fills two text views with the "sor" and "snr" extras from the launching Intent, lets the user
 * refresh by rerunning FaridabadPro, and adds a banner ad whose unit id comes from a single
 * database read. onCreate sets the texts from the extras at once; BannerAd creates and loads the
 * ad only after the "Adunit" read completes.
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

public class FaridabadResult extends AppCompatActivity {

    private AdView mAdView;
    String Adunit;

    TextView sor,snr;
    ImageView refresh_btn_f;

    private static final String TAG="FaridabadResult";

    FirebaseAuth mAuth;
    DatabaseReference mDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faridabad_result);

        refresh_btn_f=findViewById(R.id.refresh_btn_f);

        refresh_btn_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launching FaridabadPro and finishing here swaps screens instead of leaving an
                // older result screen underneath.
                startActivity(new Intent(FaridabadResult.this,FaridabadPro.class));
                finish();
            }
        });

        sor=findViewById(R.id.sor);
        snr=findViewById(R.id.snr);

        // An absent extra is read as null, and the text view then shows nothing.
        sor.setText(getIntent().getStringExtra("sor"));


        snr.setText(getIntent().getStringExtra("snr"));



        BannerAd();

        mAuth = FirebaseAuth.getInstance();

        mDatabase = FirebaseDatabase.getInstance().getReference();


    }

    /**
     * One-time read of the "Adunit" node whose "banner2" child becomes the unit id. The AdView is
     * made in code because the id arrives only with this read, and the id has to be set before
     * loadAd. A cancelled read leaves the ad area empty.
     */
    public void BannerAd() {
        FirebaseDatabase.getInstance().getReference().child("Adunit")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        Adunit= snapshot.child("banner2").getValue().toString();
                        // The banner is placed in the faridabad_ads container at the standard
                        // BANNER size.
                        RelativeLayout relativeLayout =   findViewById(R.id.faridabad_ads);
                        mAdView= new AdView(FaridabadResult.this);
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
