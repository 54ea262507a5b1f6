package com.landano.ui.campus_list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Campus;

/**
 * One row per campus, showing its name. The presenter filters the list by the search text before
 * it gets here; taps come out of campusSelects.
 */
public class CampustListAdapter extends RecyclerView.Adapter<CampustListAdapter.CampusViewHolder> {

	private final List<Campus> items = new ArrayList<>();
	private final PublishSubject<Campus> campusSelects = PublishSubject.create();

	@Inject
	public CampustListAdapter() {
	}

	@Override
	public CampusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CampusViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.campus_list_item, parent, false));
	}

	@Override
	public void onBindViewHolder(CampusViewHolder holder, int position) {
		final Campus campus = items.get(position);

		holder.name.setText(campus.name());
		holder.itemView.setOnClickListener(v -> campusSelects.onNext(campus));
	}

	@Override
	public void onViewRecycled(CampusViewHolder holder) {
		holder.name.setText(null);
		holder.itemView.setOnClickListener(null);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Replaces the rows with a copy of the given list; null leaves the list empty.
	 */
	public void setItems(List<Campus> campuses) {
		items.clear();

		if (campuses != null)
			items.addAll(campuses);

		notifyDataSetChanged();
	}

	public Observable<Campus> campusSelects() {
		return campusSelects.asObservable();
	}

	static class CampusViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.title) TextView name;

		CampusViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
