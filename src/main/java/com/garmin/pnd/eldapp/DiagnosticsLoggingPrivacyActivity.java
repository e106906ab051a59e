/*
 * Shows the diagnostics legal text and sends the collected logs only when the user taps the accept
 * control. The cancel menu item closes the screen without sending.
 */
package com.garmin.pnd.eldapp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsLoggingPrivacyBinding;
import com.garmin.pnd.eldapp.eld.IAdapterDiagnostics;

public class DiagnosticsLoggingPrivacyActivity extends AppCompatActivity implements View.OnClickListener {

   IAdapterDiagnostics mAdapterDiagnostics;
   ActivityDiagnosticsLoggingPrivacyBinding mBinding;

   @Override
   public void onClick( View view ) {
      if( mBinding.mAcceptPrivacy == view )
      {
         // sendLogs runs before finish, so accepting always sends, then returns to the previous
         // screen.
         mAdapterDiagnostics.sendLogs();
         finish();
      }
   }

   @Override
   public void onCreate( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );

      // Get the adapter diagnostics
      mAdapterDiagnostics = IAdapterDiagnostics.create();

      mBinding = DataBindingUtil.setContentView( this, R.layout.activity_diagnostics_logging_privacy );
      mBinding.mAcceptPrivacy.setOnClickListener( this );
      // The legal text comes from the diagnostics object rather than from a layout string.
      mBinding.mLegalText.setText( mAdapterDiagnostics.getLegalText() );
      setSupportActionBar( mBinding.toolbar.mToolbar );
   }

   @Override
   public boolean onOptionsItemSelected( MenuItem item ) {
      // respond to menu item selection
      if( R.id.action_cancel == item.getItemId() ) {
         finish();
         return true;
      }

      // Items other than cancel return false without calling super, so the base class handles no
      // other menu actions here.
      return false;
   }

   @Override
   public boolean onCreateOptionsMenu( Menu menu ) {
      // Inflate the menu; this adds items to the action bar if it is present.
      getMenuInflater().inflate( R.menu.diagnostics_logging_privacy_menu, menu );

      // Returning true makes the inflated cancel menu appear.
      return true;
   }
}
