/*
 * Holds a gray spinner dialog on screen for two seconds while two live database listeners store
 * the current "sor" and "snr" strings for one fixed path, then hands both to FaridabadResult and
 * finishes. A listener that has not fired in time leaves its field null, and that null is what
 * gets sent. onDestroy undoes the setup by cancelling the timer, dismissing the dialog and
 * detaching both listeners.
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

public class FaridabadPro extends AppCompatActivity {

    TextView textView;

    String TAG="Firebase11";
    int progress=0;

    ProgressDialog TempDialog;
    /**
     * Stored so onDestroy can stop a countdown still in progress, keeping onFinish from launching
     * FaridabadResult after this activity is gone.
     */
    CountDownTimer mcountDownTimer=null;
    DatabaseReference sor,snr;
    /**
     * Kept so each listener can be removed from the same reference it was registered on.
     */
    ValueEventListener sorListener,snrListener;

    /**
     * sorValue tracks "sor" and snrValue tracks "snr". Each stays null until its listener has
     * delivered data.
     */
    String sorValue,snrValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faridabad_pro);

        textView= findViewById(R.id.text_test);


        TempDialog=new ProgressDialog(this);
        TempDialog.setMessage("Please Wail...");
        // Non-cancelable, so the back key cannot close the dialog early; only onFinish or
        // onDestroy dismisses it.
        TempDialog.setCancelable(false);
        TempDialog.setProgress(progress);
        TempDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        TempDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.GRAY));

        FirebaseDatabase database=FirebaseDatabase.getInstance();
        sor=database.getReference("kings786/-MUvrY7Hah4tsX7KCoW3/sor");
        snr=database.getReference("kings786/-MUvrY7Hah4tsX7KCoW3/snr");

        sorListener=sor.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                sorValue=snapshot.getValue(String.class);
                // "sor" and "snr" share this text view, so its text is whichever value came in
                // most recently.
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

        // Counts down 2000 ms with 1000 ms ticks; each tick resets the dialog message and onFinish
        // fires once after two seconds.
        mcountDownTimer=new CountDownTimer(2000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {

                TempDialog.setMessage("Please wait...");

            }

            @Override
            public void onFinish() {

                TempDialog.dismiss();
                // sorValue and snrValue are read at finish time, so the most recent update from
                // each listener is the one sent.
                Intent goTo = new Intent(FaridabadPro.this, FaridabadResult.class);
                goTo.putExtra("sor",sorValue);
                goTo.putExtra("snr",snrValue);
                startActivity(goTo);
                // Finishing removes this screen from the back stack and leads to onDestroy, which
                // detaches the listeners.
                finish();
            }
        }.start();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mcountDownTimer.cancel();
        TempDialog.dismiss();
        // Without removal the listeners would keep calling onDataChange and writing to this
        // activity's views after it is destroyed.
        sor.removeEventListener(sorListener);
        snr.removeEventListener(snrListener);
    }
}
