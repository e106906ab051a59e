/*
 * Shows one page of the dvir inspection wizard, whose state lives in the shared IDvirWizard
 * instance. onCreate fetches that instance, optionally resets it, fills the labels and builds one
 * InspectionItem row per InspectionInfo, tagging each row with its list index. Row edits come back
 * through onSelectionChange and onDescriptionChange and are written into the wizard by that index.
 * Next validates descriptions before calling handleNext, and the wizard answers through an
 * observer that is registered only between onResume and onPause.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.garmin.pnd.eldapp.dvir.IDvirWizard;
import com.garmin.pnd.eldapp.dvir.IDvirWizardObserver;
import com.garmin.pnd.eldapp.dvir.InspectionInfo;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityDvirWizardBinding;

import java.util.ArrayList;

public class DvirWizardActivity
  extends LockOutBaseActivity
  implements InspectionItem.EntryInterface
{
  public static final String REPORT_PATH_EXTRA = "dvirReportPath";
  public static final String RESET_EXTRA = "resetWizard";
  ActivityDvirWizardBinding mBinding;
  Context mContext = this;
  /**
   * pushTrailerPage starts another instance of this same activity, which stacks a new page that
   * builds itself from the wizard's current state.
   */
  IDvirWizardObserver mObserver = new IDvirWizardObserver()
  {
    public void pushSummaryPage()
    {
      DvirWizardActivity.this.startActivity(new Intent(DvirWizardActivity.this.mContext, DvirWizardSummaryActivity.class));
    }
    
    public void pushTrailerPage()
    {
      DvirWizardActivity.this.startActivity(new Intent(DvirWizardActivity.this.mContext, DvirWizardActivity.class));
    }
  };
  IDvirWizard mWizard;
  
  // Marks every selected item that lacks a defect description; returns false if any was found.
  private boolean defectsHaveDescription()
  {
    // clearErrors runs first so marks from an earlier attempt don't linger. For example, if rows 0
    // and 2 are selected and only row 2 has an empty description, only row 2 is marked and the
    // method returns false.
    boolean valid = true;
    clearErrors();
    int index = 0;
    // The running index matches child view positions only because populateInspectionList adds rows
    // in this same list order.
    for (InspectionInfo info : this.mWizard.getInspectionItemList())
    {
      if ((info.getSelected()) && (info.getDefectDescription().isEmpty()))
      {
        setItemErrorByIndex(index);
        valid = false;
      }
      index += 1;
    }
    return valid;
  }
  
  private void populateInspectionList()
  {
    // Removing old rows first keeps a repeated call from duplicating the list.
    this.mBinding.mInspectionList.removeAllViews();
    ArrayList<InspectionInfo> itemList = this.mWizard.getInspectionItemList();
    for (int i = 0; i < itemList.size(); i++)
    {
      InspectionItem item = new InspectionItem(this);
      InspectionInfo info = itemList.get(i);
      item.setItemName(info.getPartName());
      item.setDescription(info.getDefectDescription());
      item.setSelected(info.getSelected());
      // The index lets the row's callbacks tell the wizard which entry changed.
      item.setEntryListener(this, i);
      this.mBinding.mInspectionList.addView(item);
    }
  }
  
  private void setPageText()
  {
    this.mBinding.mNumberLabel.setText(this.mWizard.getNumberLabel());
    this.mBinding.mSelectEquipmentLabel.setText(this.mWizard.getListLabel());
    this.mBinding.mNumber.setText(this.mWizard.getNumber());
  }
  
  public void clearErrors()
  {
    for (int i = 0; i < this.mBinding.mInspectionList.getChildCount(); i++)
    {
      ((InspectionItem)this.mBinding.mInspectionList.getChildAt(i)).clearError();
    }
  }
  
  public void onBackPressed()
  {
    // The wizard steps back before the activity closes, keeping both in step.
    this.mWizard.handlePrevious();
    super.onBackPressed();
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.mBinding = ((ActivityDvirWizardBinding)DataBindingUtil.setContentView(this, R.layout.activity_dvir_wizard));
    this.mWizard = IDvirWizard.getInstance();
    // The key read here has the same value as RESET_EXTRA.
    if (getIntent().getBooleanExtra("resetWizard", false)) {
      this.mWizard.resetWizard();
    }
    this.mBinding.toolbar.mToolbar.setTitle(R.string.STR_INSPECTION);
    setSupportActionBar(this.mBinding.toolbar.mToolbar);
    setPageText();
    populateInspectionList();
  }
  
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.dvir_wizard_menu, menu);
    menu.findItem(R.id.action_previous).setTitle(this.mWizard.getPreviousString());
    return true;
  }
  
  public void onDescriptionChange(String description, int index)
  {
    // The index is narrowed to a byte, so it carries over unchanged only for positions 0 to 127.
    this.mWizard.setDescription((byte)index, description);
  }
  
  public boolean onOptionsItemSelected(MenuItem menuItem)
  {
    boolean handled = true;
    switch (menuItem.getItemId())
    {
    case R.id.action_next: 
      // When validation fails, the marked rows stay visible and the page doesn't advance.
      if (defectsHaveDescription()) {
        this.mWizard.handleNext();
      }
      break;
    case R.id.action_previous: 
      this.mWizard.handlePrevious();
      finish();
      break;
    default: 
      handled = super.onOptionsItemSelected(menuItem);
      break;
    }
    return handled;
  }
  
  public void onPause()
  {
    // Removing the observer keeps a paused page from pushing new pages.
    this.mWizard.removeObserver();
    super.onPause();
  }
  
  public void onResume()
  {
    super.onResume();
    this.mWizard.setObserver(this.mObserver);
  }
  
  public void onSelectionChange(Boolean selected, int index)
  {
    this.mWizard.setSelection((byte)index, selected.booleanValue());
  }
  
  public void setItemErrorByIndex(int index)
  {
    ((InspectionItem)this.mBinding.mInspectionList.getChildAt(index)).setError(getString(R.string.STR_REQUIRED));
  }
}
