package com.velsazo.mijnstucommapp.controller.screens.timetable.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.velsazo.mijnstucommapp.bindingadapters.ResizableViewHolder;
import com.velsazo.mijnstucommapp.timetable.adapter.BaseTimetableViewHolder;
import com.velsazo.mijnstucommapp.timetable.adapter.EmptyTimetableViewHolder;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableEventCardViewHolder;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableGroupMode;
import com.velsazo.mijnstucommapp.timetable.adapter.NoEventsViewHolder;
import com.velsazo.mijnstucommapp.timetable.adapter.NoInternetViewHolder;
import com.velsazo.mijnstucommapp.timetable.adapter.NoSubscriptionViewHolder;
import com.velsazo.mijnstucommapp.timetable.adapter.TimetableViewModelProvider;
import com.velsazo.mijnstucommapp.models.timetable.TimetableEvent;
import com.velsazo.mijnstucommapp.util.CrashReporter;
import com.velsazo.mijnstucommapp.views.RecyclerViewWithTransparentHeader;
import com.velsazo.studentapp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Shows one card per entry of eventsByKey, or one state card in their place. View types: 1 event
 * card, 2 no subscription, 3 no events, 4 empty, 5 no internet. These numbers must match across
 * getItemViewType, onCreateViewHolder and onBindViewHolder.
 */
public class TimetableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TimetableViewModelProvider {

	private final String logTag = TimetableAdapter.class.getSimpleName();
	private final TimetableViewModel viewModel;
	/**
	 * Starts at -12, which is no layout position. Until scrollToDate or a settled scroll sets it,
	 * reloadCalendarHolder finds no holder.
	 */
	private int scrollPosition = -12;        // Position the RecyclerView has been scrolled to
	private boolean showEmpty = false;        // Display an 'empty state' view?
	private boolean noInternet = false;        // Display a 'failed to load internet' view?
	private int headerOffset;                // The offset for item cards
	private RecyclerView recyclerView;        // The main RecyclerView for the overview fragment
	private RecyclerView.LayoutManager layoutManager;        // Stored local references to be used in the SnapHelper and RecyclerView.OnScrollListener to determine which view has been swiped
	private PagerSnapHelper snapHelper;            // Used to snap the items in the recyclerview to show only one
	private Map<String, ArrayList<TimetableEvent>> eventsByKey = new LinkedHashMap<>();    // Map for indexed events. Each entry key is a custom date string. See TimetableViewModel for implementation. The ArrayList<TimetableEvent> consists of all the relevant events in each entry
	private TimetableGroupMode eventCardDisplayType = TimetableGroupMode.MAP_BY_DAY;    // Type determines the rules for interpreting the map. E.g. does each map entry represent a day or a week etc.
	private boolean noSubscription;            // Display a 'no subscription active' view?
	
	public TimetableAdapter(TimetableViewModel viewModel) {
		this.viewModel = viewModel;
		showEmptyState();
	}
	
	/**
	 * Find the starting position to scroll to for the adapter
	 *
	 * @param date The date to scroll the adapter to.
	 * @return an int with the position. Return 0 by default so that there's always a view.
	 */
	private int getAdapterPositionForDate(DateTime date) {
		// Convert the requested date to a nicely formatted key so we can use it to retrieve the correct position of the overview
		String eventMapKey = viewModel.getMapKey(date, eventCardDisplayType);
		// In the case of weeks, the search key is a substring
		if (eventCardDisplayType == TimetableGroupMode.MAP_BY_WEEK) {
			// Week keys are matched on their last two characters only, so keys must be at least
			// two characters long or substring throws. Two keys with the same ending both match,
			// and the first one wins.
			eventMapKey = eventMapKey.substring(eventMapKey.length() - 2);
		}
		// Loop through the hash map's keys which are represented by dates. Find the position based on the key
		List<String> mapKeys = new ArrayList<>(eventsByKey.keySet());
		// A position is an index in the map's iteration order, which is also the order the cards
		// are shown in.
		if (eventCardDisplayType == TimetableGroupMode.MAP_BY_WEEK) {
			// In the case of weeks, only the ending of each key is compared
			for (int position = 0; position < mapKeys.size(); position++) {
				String mapKey = mapKeys.get(position);
				if (mapKey.substring(mapKey.length() - 2).equals(eventMapKey)) {
					return position;
				}
			}
		} else {
			// In other cases the whole key is needed for comparison
			for (int position = 0; position < mapKeys.size(); position++) {
				if (mapKeys.get(position).equals(eventMapKey)) {
					return position;
				}
			}
		}
		// This return statement is just a precaution in case it fails to find the correct position.
		String message = logTag + "getAdapterPositionForDate: Couldn't find starting position for adapter." + " Inspection required. Returning 0 as default! " +
				"eventMapKey=" + eventMapKey + "\nkeys=" + mapKeys.toString() + " requestedDate: " + date + " eventCardDisplayType: " + eventCardDisplayType;
		// A missing date is reported, not thrown, and position 0 is returned so the scroll still
		// lands on a card.
		CrashReporter.logError(message, new Exception(message));
		return 0;
	}
	
	/**
	 * Get the key for the hash map for a certain position. It's not very convenient, but it's a workaround so do deal with the fact that you can't get a key for an index.
	 *
	 * @param position the position for which to get the key.
	 * @return the hash map key for the corresponding position. If this is not found, 'HASH_MAP_KEY_NOT_FOUND' will be returned.
	 */
	private String getHashMapDateKeyForPosition(int position) {
		try {
			// Maps the position to a key by iteration order, the same order used when searching
			// for positions. The key set is copied on every call. An out-of-range position throws,
			// which falls through to the report below.
			return (String) eventsByKey.keySet().toArray()[position];
		} catch (Exception e) {
		}
		String error = logTag + "getHashMapDateKeyForPosition: Unable to get hash map key for position: " + position + ". Inspection required!";
		CrashReporter.logError(error, new Exception(error));
		// Callers use this sentinel as a key: eventsByKey.get then returns null, and the no-event
		// card gets it as placeholder text.
		return "HASH_MAP_KEY_NOT_FOUND";
	}
	
	/**
	 * Determine whether events and classes exist for a certain day
	 *
	 * @param position The position of the date to check for
	 * @return true if there are classes or events
	 */
	private boolean hasEventsForPosition(int position) {
		// Without entries there are no events
		if (eventsByKey.isEmpty()) {
			// Needed because getItemCount still reports 1 for an empty map, so position 0 arrives
			// with nothing to index.
			return false;
		}
		List<ArrayList<TimetableEvent>> events = new ArrayList<>(eventsByKey.values());
		// The position must be below eventsByKey.size(). An entry with an empty list becomes a
		// no-event card (type 3).
		return events.get(position).size() > 0;
	}
	
	/**
	 * Make sure the calendar inside the appropriate view holder is visible or hidden depending on the situation.
	 * A holder that is not a BaseTimetableViewHolder is reported.
	 *
	 * @param holder The viewHolder to check out.
	 */
	private void presetCalendarVisibilityForViewHolder(RecyclerView.ViewHolder holder) {
		// Other holders, such as the fallback ResizableViewHolder from onCreateViewHolder, are
		// only reported and left as they are.
		if (!(holder instanceof BaseTimetableViewHolder)) {
			// If the view holder for some reason is the wrong instance, we'll report it.
			String message = logTag + "_presetCalendarVisibilityForViewHolder: ot instance of issue!! Should never happen. RecyclerView.ViewHolder holder: " + holder.getClass();
			CrashReporter.logError(message, new IllegalStateException(message));
		} else if (viewModel.isCalendarVisible()) {
			((BaseTimetableViewHolder) holder).expandWithoutAnimation();
		} else {
			((BaseTimetableViewHolder) holder).setExpanded(false);
		}
	}
	
	/**
	 * Show the empty state card.
	 */
	private void showEmptyState() {
		showEmpty = true;
		
		// A full refresh is needed because the item count and every position's view type depend on
		// the state flags.
		notifyDataSetChanged();
	}
	
	/**
	 * Apply the correct header offset for the requested fragment
	 *
	 * @param isLoading whether the header offset is to be applied
	 */
	private void applyHeaderOffset(Boolean isLoading) {
		// Only if isLoading is true, the offset is applied
		int offset = Boolean.TRUE.equals(isLoading) ? headerOffset : 0;
		// Convert the view to a RecyclerViewWithTransparentHeader so we can set the headerOffset
		((RecyclerViewWithTransparentHeader) recyclerView).setHeaderOffset(offset);
	}
	
	@Override
	public TimetableViewModel getViewModel() {
		return viewModel;
	}
	
	@Override
	public int getItemCount() {
		// If we don't have eventsByKey (yet) return 1 instead of eventsByKey.size()
		if (noSubscription || showEmpty) {
			// noInternet is not checked here. A no-internet state shows one card per map entry, or
			// one card when the map is empty.
			return 1;    // Only a single state card is shown
		} else {
			if (eventsByKey.isEmpty()) {
				// An empty map still yields one card. getItemViewType makes it type 3 and
				// onBindViewHolder skips binding it.
				return 1;
			}
			return eventsByKey.size();
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		// The order of the checks sets precedence: no subscription, then empty, then no internet,
		// then event data.
		if (noSubscription) {
			return 2;
		} else if (showEmpty) {
			return 4;
		} else if (noInternet) {
			return 5;
		} else {
			if (hasEventsForPosition(position)) {
				return 1;
			} else {
				return 3;
			}
		}
	}
	
	/**
	 * Method is used to trigger the headerOffset calculations for each view.
	 *
	 * @param isLoading    whether the header offset is to be applied
	 */
	public void updateHeaderOffset(Boolean isLoading) {
		// Needs onAttachedToRecyclerView to have run with a RecyclerViewWithTransparentHeader,
		// because of the cast. A null or false isLoading sets offset 0.
		applyHeaderOffset(isLoading);
	}
	
	/**
	 * Set the header offset as measured to the static integer. Make sure it's properly set to the static field
	 *
	 * @param offset the offset to set
	 */
	public void setHeaderOffset(int offset) {
		// The static field is shared by every BaseTimetableViewHolder, so the last call wins for
		// all holders. The instance copy feeds applyHeaderOffset.
		BaseTimetableViewHolder.headerHeight = offset;
		headerOffset = offset;
	}
	
	/**
	 * Sets the events to be shown for the adapter.
	 *
	 * @param events a Map<String, TimetableEvents> where the key is the string representation of the date or week, and the ArrayList a collection of the TimetableEvents.
	 */
	public void setEvents(Map<String, ArrayList<TimetableEvent>> events) {
		// Clears all state flags. The display type is read from the view model now, so it must
		// already match the keys of the map passed in.
		noInternet = false;
		noSubscription = false;
		showEmpty = false;
		eventCardDisplayType = viewModel.getCurrentMapType();
		// The map is kept by reference, not copied, so the caller's later changes show up on the
		// next bind. It must not be null, because getItemCount calls isEmpty on it.
		eventsByKey = events;
		notifyDataSetChanged();
	}
	
	/**
	 * Scrolls the eventsPreviewRecyclerView to the position for the selected date
	 */
	public void scrollToDate(DateTime date) {
		// Make sure that eventsByKey isn't empty or null
		if (eventsByKey != null && !eventsByKey.isEmpty()) {
			// Must run after onAttachedToRecyclerView, since recyclerView is null before that. The
			// position is stored for reloadCalendarHolder even when no layout manager is set.
			int currentPosition = scrollPosition = getAdapterPositionForDate(date);
			// It's important to make sure that the layoutManager isn't null.
			if (recyclerView.getLayoutManager() != null) {
				recyclerView.getLayoutManager().scrollToPosition(currentPosition);
			}
		}
	}
	
	/**
	 * Attach snapping and a scroll listener to the RecyclerView.
	 *
	 * @param recyclerView the recyclerView to attach to the adapter.
	 */
	@Override
	public void onAttachedToRecyclerView(@androidx.annotation.NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recyclerView = recyclerView;
		// Removes any fling listener and all scroll listeners already on the view, so a repeated
		// attach does not stack them. Listeners added by other code are removed too.
		this.recyclerView.setOnFlingListener(null);
		this.recyclerView.clearOnScrollListeners();
		// locally save the values for View, LayoutManager and SnapHelper to ensure that the same layoutManager will always be used.
		snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(this.recyclerView);
		// Captured once. The scroll listener does not see a layout manager set on the view later.
		layoutManager = this.recyclerView.getLayoutManager();
		// We also want to change the date (which means viewing the currently selected card) when scrolling takes place
		this.recyclerView.addOnScrollListener(new ScrollListener(viewModel));
	}
	
	@Override
	public void onBindViewHolder(@androidx.annotation.NonNull final RecyclerView.ViewHolder holder, int position) {
		// The type is recomputed from the current state, so state may only change together with
		// notifyDataSetChanged, as every setter here does. Otherwise the holder casts below can
		// fail.
		switch (getItemViewType(position)) {
			case 1:
				// An empty map still has position 0, because the count is 1, so binding is
				// skipped.
				if (!eventsByKey.isEmpty()) {
					TimetableEventCardViewHolder viewHolder = (TimetableEventCardViewHolder) holder;
					String hashMapKey = getHashMapDateKeyForPosition(position);
					// Gets null here when the key lookup fell back to the sentinel.
					viewHolder.showEvents(eventsByKey.get(hashMapKey), eventCardDisplayType);
				}
				break;
			case 3:
				if (!eventsByKey.isEmpty()) {
					((NoEventsViewHolder) holder).setPlaceholderText(getHashMapDateKeyForPosition(position), eventCardDisplayType);
				}
				break;
			// State cards need no data to bind.
			case 2:        // No Subscription
			case 4:        // Empty
			case 5:        // No Internet
				break;
			default:
				String message = logTag + "_onBindViewHolder: Unable to determine view type. Should never happen!! Inspection required!!";
				CrashReporter.logError(message, new IllegalStateException(message));
		}
	}
	
	@androidx.annotation.NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view;
		switch (viewType) {
			case 1:
				view = inflater.inflate(R.layout.timetable_event_card_layout, parent, false);
				return new TimetableEventCardViewHolder(view, this);
			case 2:
				view = inflater.inflate(R.layout.timetable_card_no_subscription, parent, false);
				return new NoSubscriptionViewHolder(view, this);
			case 3:
				view = inflater.inflate(R.layout.timetable_card_no_event, parent, false);
				return new NoEventsViewHolder(view, this);
			case 4:
				view = inflater.inflate(R.layout.timetable_card_empty, parent, false);
				return new EmptyTimetableViewHolder(view, this);
			case 5:
				view = inflater.inflate(R.layout.timetable_card_no_internet, parent, false);
				return new NoInternetViewHolder(view, this);
			default:
				String message = logTag + "_onCreateViewHolder: Unable to determine view type. Should never happen!! Inspection required!! viewType: " + viewType;
				CrashReporter.logError(message, new IllegalStateException(message));
				// An unknown type still gets a holder, because this method must not return null.
				view = inflater.inflate(R.layout.item_generic_detail, parent, false);
				return new ResizableViewHolder(view);
		}
	}
	
	/**
	 * Preset the calendar visibility of a ViewHolder once it has been attached.
	 *
	 * @param holder The ViewHolder that has been attached to the window
	 */
	@Override
	public void onViewAttachedToWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// Runs every time a holder comes on screen, so a recycled holder never keeps its earlier
		// expansion state.
		presetCalendarVisibilityForViewHolder(holder);
	}
	
	/**
	 * Keeps eventsByKey. A later setEvents clears this state.
	 */
	public void showNoInternet() {
		noSubscription = false;
		noInternet = true;
		showEmpty = false;
		notifyDataSetChanged();
	}
	
	public void showNoSubscription() {
		noSubscription = true;
		noInternet = false;
		showEmpty = false;
		notifyDataSetChanged();
	}
	
	/**
	 * Toggle the transparent header expansion of the holder at the current scroll position.
	 */
	public void reloadCalendarHolder() {
		// Returns null for a position that is not laid out, and the instanceof check below skips
		// null.
		RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(scrollPosition);
		// Make sure that viewHolder isn't NULL.
		if (viewHolder instanceof BaseTimetableViewHolder) {
			((BaseTimetableViewHolder) viewHolder).toggleTransparentHeaderExpansion();
		}
	}
	
	private class ScrollListener extends RecyclerView.OnScrollListener {
		private final TimetableViewModel viewModel;
		
		ScrollListener(TimetableViewModel viewModel) {
			this.viewModel = viewModel;
		}
		
		/**
		 * Returns true if the given position is the last item of the RecyclerView
		 *
		 * @return a boolean.
		 */
		private boolean isLastPosition(int position) {
			// Uses the current item count, so while a state card shows, position 0 counts as the
			// last position.
			return getItemCount() - 1 == position;
		}
		
		@Override
		public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
			View snapView = snapHelper.findSnapView(layoutManager);
			// Acts only once scrolling stops, so the view model gets one position per settled
			// swipe.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null) {
				int currentPosition = recyclerView.getChildAdapterPosition(snapView);
				// NO_POSITION (-1) means the view's adapter position is unknown. It is reported
				// and never passed to the view model.
				if (currentPosition != RecyclerView.NO_POSITION) {
					scrollPosition = currentPosition;
					viewModel.onScrolled(currentPosition, isLastPosition(currentPosition));
				} else {
					// Report it for debugging purposes instead of crashing.
					String message = logTag + "_onScrollStateChanged: Unable to determine position of the view that's been scrolled to. isCalendarVisible() = " +
							viewModel.isCalendarVisible() + " headerTitle = " + viewModel.getSubtitleLiveData().getValue() + " view = " + snapView + " layoutManager = " + layoutManager;
					CrashReporter.logError(message, new ArrayIndexOutOfBoundsException(message));
				}
			}
			super.onScrollStateChanged(recyclerView, newState);
		}
	}
}
