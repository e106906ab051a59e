package com.garmin.pnd.eldapp.hos;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.WebSettings;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.ActivityFullHosGraphBinding;
import com.garmin.pnd.eldapp.localization.DateTimeFormatter;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*
 * Simple Activity that displays the large HOS chart from the IGraphGrid implementation
 * and redraws it every minute.
 *
 */
public class FullHosGraphActivity extends LockOutBaseActivity 
{
  /**
   * 60000 ms = one redraw per minute.
   */
  private static final int mUpdateInterval = 60000;   // ms for updating HOS graph
  private static final String SAVE_DATE = "saveDate";

  private Handler mHandler;
  private IGraphGrid mGraphGridImpl;

  private ActivityFullHosGraphBinding mBinding;
  
  /** Periodic graph redraw timer implementation */
  private final Runnable mUpdateTimer = new Runnable() 
  {
    @Override
    public void run() 
    {
      // The finally block reschedules even if drawGraph throws, so redraws continue until
      // onDestroy removes the callback.
      try {
        drawGraph();

      } 
      finally
      {
        mHandler.postDelayed(mUpdateTimer, mUpdateInterval);
      }
    }
  };

  public static void redrawGraph(FullHosGraphActivity activity)
  {
    activity.drawGraph();
  }

  private void drawGraph()
  {
    // load the current graph
    // the graph view is rendered using HTML using the width and height from it's pane.
    short graphWidth = (short)Util.pxToDp(mBinding.mGraphView.getWidth());
    short graphHeight = (short)Util.pxToDp(mBinding.mGraphView.getHeight());
    boolean is12HrMode = (new DateTimeFormatter()).useNoon();

    // Draws at once with the current day, then the background task sets the selected day and
    // replaces this HTML.
    mBinding.mGraphView.loadDataWithBaseURL(null, mGraphGridImpl.getLargeGraph(graphWidth, graphHeight, is12HrMode),
            "application/xhtml+xml", "utf-8", null);

    // A new single-thread executor is made per draw. shutdown() lets its thread end after the one
    // task.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    Handler handler = new Handler(Looper.getMainLooper());
    // Use singleThreadExecutor to create background thread and run graphic related updates on UI thread by handler.
    executor.execute(() -> loadSelectedDayGraph(this, graphWidth, graphHeight, is12HrMode, handler));
    // Let the worker thread end once the task is done
    executor.shutdown();
  }

  private void loadSelectedDayGraphTask(short graphWidth, short graphHeight, boolean is12HrMode,
                                        Handler uiHandler)
  {
    // Run graph parse, layout and string building work on background thread.
    IDateType selectedData = IRodsViewModel.create().getSelectedIDateType();
    mGraphGridImpl.setDay(selectedData);
    final String graphHTMLText = mGraphGridImpl.getLargeGraph(graphWidth, graphHeight, is12HrMode);
    uiHandler.post(() -> setGraphHtml(this, graphHTMLText));
  }

  /**
   * Called on the UI thread once the graph HTML text is available.
   */
  private void showGraphHtml(final String graphHTMLText)
  {
    // Boundary condition for graph Html text string and bind should be valid.
    if (!graphHTMLText.isEmpty() && mBinding != null) {
      // Update webView for graph.
      mBinding.mGraphView.loadDataWithBaseURL(null, graphHTMLText, "application/xhtml+xml", "utf-8", null);
      // Pinch zoom stays on while the on-screen zoom buttons are hidden.
      WebSettings webSetting = mBinding.mGraphView.getSettings();
      webSetting.setBuiltInZoomControls(true);
      webSetting.setDisplayZoomControls(false);
    }
  }

  public static void loadSelectedDayGraph(FullHosGraphActivity activity, short graphWidth, short graphHeight, boolean is12HrMode,
                                          Handler uiHandler)
  {
    activity.loadSelectedDayGraphTask(graphWidth, graphHeight, is12HrMode, uiHandler);
  }

  /**
   * Shows the given graph HTML text in the graph view.
   */
  public static void setGraphHtml(FullHosGraphActivity activity, String graphHTMLText)
  {
    activity.showGraphHtml(graphHTMLText);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    mBinding = DataBindingUtil.setContentView(this, R.layout.activity_full_hos_graph);

    // The saved date is restored before the toolbar title and graph read the selected date.
    if (savedInstanceState != null) {
      IRodsViewModel rodsViewModel = IRodsViewModel.create();
      Date savedDate = (Date) savedInstanceState.getSerializable(SAVE_DATE);
      rodsViewModel.setSelectedDate(savedDate);
    }

    mGraphGridImpl = IGraphGrid.create();
    mBinding.toolbar.mToolbar.setTitle(IRodsViewModel.create().getSelectedShortDateString());
    
    setSupportActionBar(mBinding.toolbar.mToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }

    mHandler = new Handler();
    // This first draw runs during onCreate, before the view has a size. The post below redraws
    // from the root view's queue.
    mUpdateTimer.run();

    // Draw again from the root view's message queue.
    mBinding.getRoot().post(() -> redrawGraph(this));
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    
    // Stops the periodic redraw. Without this the handler would keep calling drawGraph on a
    // destroyed activity.
    mHandler.removeCallbacks(mUpdateTimer);
  }
 
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
      int id = item.getItemId();
      if (id == android.R.id.home) {
        finish();
        return true;
      }
      return false;
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    IRodsViewModel rodsViewModel = IRodsViewModel.create();
    // Keeps the selected day so the recreated activity shows the same graph.
    outState.putSerializable(SAVE_DATE, rodsViewModel.getSelectedDate());
    super.onSaveInstanceState(outState);
  }

}
