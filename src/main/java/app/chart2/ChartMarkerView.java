/*
 * Base marker view that inflates a fixed layout into itself at construction, then measures and
 * lays it out at its natural wrap-content size, so its size is known right after creation. It
 * holds the owning chart only through a WeakReference, so the marker does not keep the chart
 * alive. setOffset never leaves the offset null.
 */
package app.chart2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import chartcore.ChartControl;
import chartutils.Offset;

public abstract class ChartMarkerView extends RelativeLayout implements ChartMarker {

	public WeakReference<ChartControl> chartView;
	public Offset offset = new Offset();
	public final Offset defaultOffset = new Offset();

	public ChartMarkerView( Context context ) {
		super( context );
		// set the layout for the view
		setupLayoutResource( 2131492954 );
	}

	/**
	 * Inflates the given layout into this view and measures it.
	 *
	 * @param layoutResource the layout resource to inflate
	 */
	private void setupLayoutResource( final int layoutResource ) {
		final View inflaterLayout = LayoutInflater.from( getContext() ).inflate( layoutResource, this );
		inflaterLayout.setLayoutParams( new RelativeLayout.LayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT ) );
		// An UNSPECIFIED spec with size 0 places no limit, so the content takes its own preferred
		// width and height.
		inflaterLayout.measure( View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ), View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ) );
		inflaterLayout.layout( 0, 0, inflaterLayout.getMeasuredWidth(), inflaterLayout.getMeasuredHeight());
	}

	public void setChartView( ChartControl chart ) {
		chartView = new WeakReference<>( chart );
	}

	public ChartControl getChartView() {
		// Returns null both before setChartView is called and after the chart has been
		// garbage-collected.
		return chartView == null ? null : chartView.get();
	}

	public Offset getOffset() {
		return offset;
	}

	public void setOffset( Offset offset ) {
		this.offset = offset;
		// A null argument is replaced with a new Offset, so getOffset never returns null after
		// this call.
		if ( offset == null )
			this.offset = new Offset();
	}
}
