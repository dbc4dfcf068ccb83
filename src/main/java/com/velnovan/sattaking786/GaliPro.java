/*
 * Waits two seconds behind a spinner dialog while live listeners on the fixed path's "sor" and
 * "snr" children keep the latest strings in sorValue and snrValue, then opens GaliResult with both
 * values and finishes. Values are taken when the timer ends, so one that has not arrived by then
 * is sent as null. onDestroy cancels the timer, dismisses the dialog and removes both listeners.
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

public class GaliPro extends AppCompatActivity {

    TextView textView;

    String TAG="Firebase11";
    int progress=0;

    ProgressDialog TempDialog;
    /**
     * Kept so onDestroy can cancel a countdown still running, preventing onFinish from opening
     * GaliResult from an activity that is already gone.
     */
    CountDownTimer mcountDownTimer=null;
    DatabaseReference sor,snr;
    /**
     * Stored so onDestroy can detach each listener from the reference it was added to.
     */
    ValueEventListener sorListener,snrListener;

    /**
     * sorValue mirrors "sor" and snrValue mirrors "snr". Both are null until their first callback.
     */
    String sorValue,snrValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gali_pro);

        textView= findViewById(R.id.text_test);


        TempDialog=new ProgressDialog(this);
        TempDialog.setMessage("Please Wail...");
        // The back key cannot close the dialog, so the timer alone ends the wait.
        TempDialog.setCancelable(false);
        TempDialog.setProgress(progress);
        TempDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        TempDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.GRAY));

        FirebaseDatabase database=FirebaseDatabase.getInstance();
        sor=database.getReference("kings786/-MUvrh48Z36VLQKxpICI/sor");
        snr=database.getReference("kings786/-MUvrh48Z36VLQKxpICI/snr");

        sorListener=sor.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                sorValue=snapshot.getValue(String.class);
                // Both listeners set this text view, so it ends up showing whichever value arrived
                // last.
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

        // A 2000 ms countdown with 1000 ms steps: onTick changes the dialog message about once a
        // second, and onFinish runs once at the end.
        mcountDownTimer=new CountDownTimer(2000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {

                TempDialog.setMessage("Please wait...");

            }

            @Override
            public void onFinish() {

                TempDialog.dismiss();
                Intent goTo = new Intent(GaliPro.this, GaliResult.class);
                // These are read when the timer finishes, so the latest value from each listener
                // is the one passed on.
                goTo.putExtra("sor",sorValue);
                goTo.putExtra("snr",snrValue);
                startActivity(goTo);
                // Finishing removes this screen from the back stack, so back from GaliResult does
                // not return here.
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
        // Detaching stops onDataChange from updating views once this activity is destroyed.
        snr.removeEventListener(snrListener);
    }
}
