/*
 * A RecyclerView adapter that shows one thumbnail per MoreAppData entry. Glide loads each image
 * from CC.BASE_URL followed by the entry's logo path, and tapping a thumbnail opens the entry's
 * link with an ACTION_VIEW intent.
 */
package flashlight.color.main.flash_light;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {

    /**
     * Holds the list it is given. MoreApps passes a copy it builds in loadRecycler.
     */
    ArrayList<MoreAppData> mMoreAppData = null;
    Context context;

    public MoreAppAdapter(ArrayList<MoreAppData> mMoreAppData, Context context) {
        this.mMoreAppData = mMoreAppData;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView moreAppThumbnail;

        public MyViewHolder(View view) {
            super(view);

            moreAppThumbnail = view.findViewById(R.id.more_app_thumbnail);
        }
    }

    @Override
    public MoreAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can add the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_grid, parent, false);

        return new MoreAppAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MoreAppAdapter.MyViewHolder holder, final int position) {
        // The loading drawable shows until the image arrives, then crossFade blends the image in.
        Glide.with(context).load(CC.BASE_URL + mMoreAppData.get(position).getLogo())
                .placeholder(R.drawable.loading)
                .crossFade()
                .into(holder.moreAppThumbnail);

        // A new listener is set on every bind. It reads the link for the position captured in that
        // bind.
        holder.moreAppThumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If no app can handle the link, the ActivityNotFoundException is caught and
                    // the tap does nothing.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mMoreAppData.get(position).getLink())));
                } catch (ActivityNotFoundException e) {
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mMoreAppData.size();
    }
}
