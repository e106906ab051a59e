/*
 * Screen listing all diagnostics and malfunctions. onCreate builds the toolbar and gets the view
 * model. On a first launch by the show-diagnostic-page action, it shows a warning dialog when
 * location service is off. Each onResume asks the view model for the full list again, switches
 * between the list and the empty-state text, and rebuilds the rows, so the screen shows the latest
 * state whenever it comes back to the front.
 */
package com.garmin.pnd.eldapp.diagnostics;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.GpsErrorDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsBinding;
import com.garmin.pnd.eldapp.databinding.LayoutDiagnosticDescBinding;

import java.util.ArrayList;

public class DiagnosticsActivity extends LockOutBaseActivity
{
	/**
	 * Intent action compared in onCreate; only launches carrying it can raise the GPS warning
	 * dialog.
	 */
	private static final String SHOW_DIAGNOSTIC_PAGE = "com.garmin.pnd.eldapp.intent.action.SHOW_DIAGNOSTIC_PAGE";
	private ActivityDiagnosticsBinding mBinding;
	private IDiagnosticsViewModel mDiagnosticsViewModel;

	/**
	 * Clears the old rows first so repeated onResume calls do not stack duplicates, then inflates
	 * one row per entry; an empty list leaves the container empty.
	 */
	private void addToDisplayList(ArrayList<DiagnosticDescription> diagnosticDescriptions) {
		mBinding.mDiagList.removeAllViews();
		for (DiagnosticDescription diagnosticDescription : diagnosticDescriptions) {
			// Inflated with attachToRoot false so the parent only supplies layout params; the row
			// is attached by the addView call at the end of the loop.
			LayoutDiagnosticDescBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_diagnostic_desc, mBinding.mDiagList, false);
			// For example, code "P" and name "Power" give the title "P - Power".
			String title = diagnosticDescription.getCode() + " - " + diagnosticDescription.getName();
			binding.mTitle.setText(title);
			binding.mTimeStamp.setText(diagnosticDescription.getTime());
			binding.mDescription.setText(diagnosticDescription.getDesc());
			mBinding.mDiagList.addView(binding.getRoot());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_diagnostics);
		mBinding.toolbar.mToolbar.setTitle(R.string.STR_DIAGNOSTICS_AND_MALFUNCTIONS);
		setSupportActionBar(mBinding.toolbar.mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		mDiagnosticsViewModel = IDiagnosticsViewModel.create();

		// Checked so the warning appears only on a fresh start; after recreation the fragment
		// manager restores a dialog that was already showing.
		if( savedInstanceState ==  null )
		{
			String action = getIntent().getAction();
			if( action != null && SHOW_DIAGNOSTIC_PAGE.equals(action) && !ELDApplication.isLocationServiceEnabled(this) )
			{
				new GpsErrorDialogFragment().show(getSupportFragmentManager(),"GpsErrorDialog");
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
			{
				// The toolbar's up arrow behaves like the back key; returning true marks the item
				// as handled.
				onBackPressed();
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		ArrayList<DiagnosticDescription> diag = mDiagnosticsViewModel.getAllDiagnostics();
		// The list shows when there are diagnostics, the "none" text when there are none.
		if (!diag.isEmpty()) {
			//there are diagnostics to display, set up list for viewing
			mBinding.mDiagList.setVisibility(View.VISIBLE);
			mBinding.mNoneText.setVisibility(View.GONE);
		} else {
			mBinding.mDiagList.setVisibility(View.GONE);
			mBinding.mNoneText.setVisibility(View.VISIBLE);
		}
		addToDisplayList(diag);
	}
}
