/*
 * A row in the certification list for one uncertified day. It shows the abbreviated date and a
 * collapsible panel with a small day graph and Agree and Not ready buttons. The inflating context
 * must implement OnStateChange, and expand, close and Agree report to it so the owner can track
 * the open row and certify on accept. Expanding draws an empty placeholder grid at once, then
 * builds the graph for the day stored by setDate on a background thread and loads it on the main
 * thread.
 */
package com.garmin.pnd.eldapp.hos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.databinding.LayoutCertifyItemBinding;
import com.garmin.pnd.eldapp.localization.DateTimeFormatter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CertifyItem extends LinearLayout implements View.OnClickListener {

    private IDateType mDate;
    private IRodsViewModel mRodsViewModel;
    private LayoutCertifyItemBinding mBinding;
    /**
     * Owner told about expand, close and accept, taken from the constructing context in init.
     */
    OnStateChange mCallback;

    public interface OnStateChange {
        void onExpand(CertifyItem item);

        void onClose(CertifyItem item);

        void onAccept(CertifyItem item);
    }

    /**
     * Constructor used programmatically to create a CertifyItem, not from XML.
     *
     * @param context Context used to inflate the layout
     */
    public CertifyItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor used when inflating a CertifyItem from XML.
     *
     * @param context Context used to inflate the layout.
     * @param attrs   {@link AttributeSet} passed in from the inflater.
     */
    public CertifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CertifyItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Width and height come from the graph view's laid-out size, so this must run after layout.
     * The placeholder grid is loaded immediately from a grid with no day set, then replaced when
     * the background build posts its result back.
     */
    private void drawGraph() {
        short width = (short) Util.pxToDp(mBinding.mGraphView.getWidth());
        short height = (short) Util.pxToDp(mBinding.mGraphView.getHeight());
        boolean use12h = new DateTimeFormatter().useNoon();
        IGraphGrid grid = IGraphGrid.create();
        String dummyGrid = grid.getSmallGraph(width, height, use12h);
        mBinding.mGraphView.loadDataWithBaseURL(null, dummyGrid, "application/xhtml+xml", "utf-8", null);
        // A new single-thread executor is made on each call. shutdown still lets the already
        // queued task run and then ends the thread.
        ExecutorService es = Executors.newSingleThreadExecutor();
        Handler uiHandler = new Handler(Looper.getMainLooper());
        es.execute(() -> {
            // build the graph for this day on a background thread, then load it on the UI thread
            grid.setDay(mDate);
            String newGrid = grid.getSmallGraph(width, height, use12h);
            // The WebView must be touched on the main thread, so the finished markup is posted
            // through a main-looper handler.
            uiHandler.post(() -> loadGraphData(newGrid));
        });
        es.shutdown();
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_certify_item, this, true);
        mRodsViewModel = IRodsViewModel.create();
        mBinding.mAgree.setOnClickListener(this);
        mBinding.mNotReady.setOnClickListener(this);
        mBinding.mCertifyDesc.setText(mRodsViewModel.getCertificationConfirmationText());
        try {
            // The cast fails with a clearer message when the context does not implement
            // OnStateChange, so rows can only be built from such a context.
            this.mCallback = (OnStateChange) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnStateChange");
        }
    }

    private void loadGraphData(final String data) {
        // An empty graph string leaves the placeholder in place.
        if (!data.isEmpty() && mBinding != null) {
            mBinding.mGraphView.loadDataWithBaseURL(null, data, "application/xhtml+xml", "utf-8", null);
        }
    }

    private void showExpandedGraph() {
        drawGraph();
        mBinding.mExpanded.setVisibility(VISIBLE);
    }

    public void close() {
        mCallback.onClose(this);
        mBinding.mArrow.setImageResource(R.drawable.img_icon_arrow_dropdown);
        mBinding.mExpanded.setVisibility(GONE);
    }

    public void expand() {
        // The owner is told first so it can collapse any other open row before this one opens.
        mCallback.onExpand(this);
        mBinding.mArrow.setImageResource(R.drawable.img_icon_arrow_dropup);
        // INVISIBLE, unlike GONE, keeps the panel in the layout. Posting defers drawGraph until
        // the graph view has been given a size.
        mBinding.mExpanded.setVisibility(INVISIBLE);
        mBinding.getRoot().post(() -> showExpandedGraph());
    }

    public IDateType getDate() {
        return mDate;
    }

    @Override
    public void onClick(final View view) {
        if (view == mBinding.mAgree) {
            mCallback.onAccept(this);
        } else if (view == mBinding.mNotReady) {
            // Not ready only collapses the row and leaves the day uncertified.
            close();
        }
    }

    public void setDate(final IDateType date) {
        this.mDate = date;
        mBinding.mDate.setText(mRodsViewModel.getAnyDateAbbreviated(date));
    }

}
