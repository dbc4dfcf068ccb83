/*
 * Shows a spinner dialog for two seconds while two live listeners copy the "sor" and "snr" strings
 * for a fixed database path into fields, then starts GhaziabadResult with those strings and
 * closes. Because the values are read when the timer ends, one that has not arrived within two
 * seconds is passed as null. onDestroy reverses the setup: it cancels the timer, dismisses the
 * dialog and detaches both listeners.
 */
package com.velnovan.sattaking786;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class GhaziabadPro extends AppCompatActivity {


    TextView textView;

    /**
     * sorValue holds the latest "sor" and snrValue the latest "snr". Each stays null until its
     * listener delivers data.
     */
    String sorValue,snrValue;
    String TAG="Firebase11";
    int progress=0;

    ProgressDialog TempDialog;
    /**
     * Held so onDestroy can cancel a running countdown, so onFinish never launches GhaziabadResult
     * from a destroyed activity.
     */
    CountDownTimer mcountDownTimer=null;
    DatabaseReference sor,snr;
    /**
     * Kept so onDestroy can remove each listener from the same reference it was added to.
     */
    ValueEventListener sorListener,snrListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ghaziabad_pro);

        textView= findViewById(R.id.text_test);


        TempDialog=new ProgressDialog(this);
        TempDialog.setMessage("Please Wail...");
        // Cancelling is disabled, so the back key cannot close the dialog; only the timer or
        // onDestroy dismisses it.
        TempDialog.setCancelable(false);
        TempDialog.setProgress(progress);
        TempDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        TempDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.GRAY));

        FirebaseDatabase database=FirebaseDatabase.getInstance();
        sor=database.getReference("kings786/-MUvrc9Q2aaDDuFNNfr6/sor");
        snr=database.getReference("kings786/-MUvrc9Q2aaDDuFNNfr6/snr");

        sorListener=sor.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                sorValue=snapshot.getValue(String.class);
                // Both listeners write to this text view, so it reflects whichever of "sor" or
                // "snr" updated last.
                textView.setText(sorValue);
                Log.d(TAG,"Value is" +sorValue);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d(TAG,"Failed To Read ",databaseError.toException());
            }
        });

        snrListener=snr.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                snrValue=snapshot.getValue(String.class);
                textView.setText(snrValue);
                Log.d(TAG,"Value is" +snrValue);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d(TAG,"Failed To Read ",databaseError.toException());
            }

        });


        TempDialog.show();

        // Lasts 2000 ms with 1000 ms ticks: each onTick sets the dialog message, and onFinish runs
        // once when time is up.
        mcountDownTimer=new CountDownTimer(2000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {

                TempDialog.setMessage("Please wait...");

            }

            @Override
            public void onFinish() {

                TempDialog.dismiss();
                Intent goTo = new Intent(GhaziabadPro.this, GhaziabadResult.class);
                // Read at finish time, so each extra carries the listener's latest value, or null
                // if none has arrived.
                goTo.putExtra("sor",sorValue);
                goTo.putExtra("snr",snrValue);
                startActivity(goTo);
                // Finishing drops this screen from the back stack and leads to onDestroy.
                finish();
            }
        }.start();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mcountDownTimer.cancel();
        TempDialog.dismiss();
        sor.removeEventListener(sorListener);
        // Removing the listeners stops them from writing into views after this activity has been
        // destroyed.
        snr.removeEventListener(snrListener);
    }
}
