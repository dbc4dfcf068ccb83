package com.velnovan.sattaking786;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Loading screen. It listens to the sor and snr values for two seconds, then hands whatever has
 * arrived to Leck_jodi_Result.
 */
public class Leak_jodi_pro extends AppCompatActivity {

    ProgressDialog TempDialog;

    String TAG = "Firebase11";

    TextView textView;


    // Creating the instances of
    // CountDownTimer and ProgressDialog class
    CountDownTimer mcountDownTimer;
    DatabaseReference sor, snr;
    ValueEventListener sorListener, snrListener;
    int progress = 0;

    String sorValue,snrValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leak_jodi_pro);

        textView = findViewById(R.id.text_test);

        // Simply means Loading...
        // We use cancelable(false)
        // to prohibit cancel by screen touch
        TempDialog = new ProgressDialog(this);
        TempDialog.setMessage("Please Wail...");
        TempDialog.setCancelable(false);
        TempDialog.setProgress(progress);
        TempDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        TempDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(
                        Color.GRAY));

        FirebaseDatabase database = FirebaseDatabase.getInstance();
        sor = database.getReference("kings786/-MXKrfKXgZlZ1Iu4OPyl/sor");

        // Each update overwrites sorValue, and only the value held when the timer ends is passed
        // on.
        sorListener = sor.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                sorValue = dataSnapshot.getValue(String.class);
                textView.setText(sorValue);
                Log.d(TAG, "Value is" + sorValue);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.d(TAG, "Failed To Read ", error.toException());
            }
        });

        snr = database.getReference("kings786/-MXKrfKXgZlZ1Iu4OPyl/snr");

        snrListener = snr.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // This method is called once with the initial value and again
                // whenever data at this location is updated.
                snrValue = dataSnapshot.getValue(String.class);
                // Both listeners write into the same text view, so it shows whichever value
                // arrived last.
                textView.setText(snrValue);
                Log.d(TAG, "Value is" + snrValue);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value
                Log.d(TAG, "Failed To Read ", error.toException());
            }
        });

        TempDialog.show();

        // Creating a new CountDownTimer
        mcountDownTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Showing the progress dialog with
                // loading simulation
                // message
                TempDialog.setMessage("Please wait...");
            }


            public void onFinish() {
                // Making the progress dialog
                // cancel after the
                // entire operation
                // is finished
                TempDialog.dismiss();

                Intent intent = new Intent(Leak_jodi_pro.this, Leck_jodi_Result.class);
                // If a read has not completed within the two seconds, this extra is null.
                intent.putExtra("sor", sorValue);
                intent.putExtra("snr", snrValue);
                startActivity(intent);
                // Finishing here means back from the result screen does not return to this loader.
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from starting the result screen after this activity
        // is gone. Removing the listeners stops further updates to its views.
        mcountDownTimer.cancel();
        TempDialog.dismiss();
        sor.removeEventListener(sorListener);
        snr.removeEventListener(snrListener);
    }
}
