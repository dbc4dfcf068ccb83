/*
 * Shows a spinner dialog for two seconds while live listeners on the database children "sor" and
 * "snr" under one fixed path keep sorValue and snrValue up to date, then opens DesawarResult with
 * both strings as extras and closes itself. The timer's onFinish reads whatever the listeners have
 * delivered by then, so a value that has not arrived within two seconds is passed on as null.
 * onDestroy cancels the timer, dismisses the dialog and detaches both listeners.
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

public class DesawarPro extends AppCompatActivity {


    ProgressDialog TempDialog;
    /**
     * Kept so onDestroy can cancel a countdown that is still running, which stops onFinish from
     * later starting DesawarResult from a destroyed activity.
     */
    CountDownTimer mcountDownTimer=null;
    DatabaseReference sor,snr;
    /**
     * Held so onDestroy can hand each listener back to removeEventListener on the reference it was
     * added to.
     */
    ValueEventListener sorListener,snrListener;
    String TAG="Firebase11";
    TextView textView;

    /**
     * sorValue holds the latest "sor" string and snrValue the latest "snr" string. Each is null
     * until its listener first fires.
     */
    String sorValue,snrValue;

    int progress=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desawar_pro);

        textView= findViewById(R.id.text_test);

        TempDialog=new ProgressDialog(this);
        TempDialog.setMessage("Please Wail...");
        // With cancelling off, the back key cannot close the dialog, so the wait only ends through
        // the timer.
        TempDialog.setCancelable(false);
        TempDialog.setProgress(progress);
        TempDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        TempDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.GRAY));

        FirebaseDatabase database=FirebaseDatabase.getInstance();
        sor=database.getReference("kings786/-MUvqN_RaLwUSyQVypS4/sor");
        snr=database.getReference("kings786/-MUvqN_RaLwUSyQVypS4/snr");

        sorListener=sor.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                sorValue=snapshot.getValue(String.class);
                // Both listeners write to this one text view, so it shows whichever of "sor" or
                // "snr" arrived last.
                textView.setText(sorValue);
                Log.d(TAG,"Value is" +sorValue);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.d(TAG,"Failed To Read ",databaseError.toException());
            }
        }); snrListener=snr.addValueEventListener(new ValueEventListener() {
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

        // Runs for 2000 ms with a 1000 ms interval: onTick fires about once a second and swaps in
        // the second message text, and onFinish runs once at the end.
        mcountDownTimer=new CountDownTimer(2000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {

                TempDialog.setMessage("Please wait...");

            }

            @Override
            public void onFinish() {

                TempDialog.dismiss();
                Intent goTo = new Intent(DesawarPro.this, DesawarResult.class);
                goTo.putExtra("sor",sorValue);
                goTo.putExtra("snr",snrValue);
                startActivity(goTo);
                // Finishing takes this screen off the back stack, so back from DesawarResult skips
                // the spinner.
                finish();
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mcountDownTimer.cancel();
        TempDialog.dismiss();
        // Detaching stops further onDataChange calls from writing into views of a destroyed
        // activity.
        sor.removeEventListener(sorListener);
        snr.removeEventListener(snrListener);
    }
}
