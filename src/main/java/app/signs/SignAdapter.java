/*
 * Shows a list of SignItem rows in a RecyclerView with two row layouts. Items of type 1 get an
 * image row showing a sign's description and a picture read from the app assets. All other types
 * get a title row whose tap goes to an ItemClickListener built from the item's folder. The
 * listener starts screens through this adapter's context field.
 */
package app.signs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalio.SaudiDrivingLicenseTest.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SignAdapter extends RecyclerView.Adapter
{
	public List<SignItem> items;
	public Context context;

	public SignAdapter(List<SignItem> items, Context context)
	{
		this.items = items;
		this.context = context;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Types 0 to 4 map to themselves and anything else to -1; only 1 picks the image row, so
		// type 7 gives -1 and still gets a default row.
		switch(items.get(position).type)
		{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			default:
				return -1;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		if(viewType == 1)
		{
			// attachToRoot is false because RecyclerView attaches the row itself.
			return new MobileHolder(LayoutInflater.from(context).inflate(R.layout.row_mobile, parent, false));
		}
		return new DefaultHolder(LayoutInflater.from(context).inflate(R.layout.row_default, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		SignItem item = items.get(position);
		// The holder class follows the view type from onCreateViewHolder, so the cast below holds
		// for every type except 1.
		if(holder instanceof MobileHolder)
		{
			// One sign: its text, and its image from the assets. A missing image leaves the view empty.
			MobileHolder mobileHolder = (MobileHolder) holder;
			mobileHolder.title.setText(item.description);
			// item.image is a path inside the assets; try-with-resources closes the stream.
			try(InputStream is = context.getAssets().open(item.image))
			{
				mobileHolder.image.setImageDrawable(Drawable.createFromStream(is, null));
			}
			catch(IOException e)
			{
			}
		}
		else
		{
			DefaultHolder defaultHolder = (DefaultHolder) holder;
			defaultHolder.title.setText(item.title);
			// A new listener on each bind makes a recycled row act on its current item's folder.
			defaultHolder.layout.setOnClickListener(new ItemClickListener(this, item.folder));
		}
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public class DefaultHolder extends RecyclerView.ViewHolder
	{
		public TextView title;
		public LinearLayout layout;

		public DefaultHolder(View v)
		{
			super(v);
			// These ids must exist in row_default.
			title = v.findViewById(R.id.title);
			layout = v.findViewById(R.id.linearLayout);
		}
	}


	public class MobileHolder extends RecyclerView.ViewHolder
	{
		public TextView title;
		public ImageView image;

		public MobileHolder(View v)
		{
			super(v);
			// These ids must exist in row_mobile.
			title = v.findViewById(R.id.titleMobile);
			image = v.findViewById(R.id.imageView);
		}
	}

}
