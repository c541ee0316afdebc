/*
 * Binds restaurant rows into the recycler_item_restaurant layout. Each row shows the name and
 * address, plus the rimage loaded by Picasso. Restaurantactivity supplies the list through
 * insertList and is also the click listener on each row's lnr view. The row's adapter position is
 * stored as that view's tag so the click handler can find the tapped item.
 */
package com.selvozo.selvozo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAdapter extends  RecyclerView.Adapter<RestaurantAdapter.MyViewHolder> {

    /**
     * Starts empty, so no rows are drawn before insertList is called.
     */
    private List<ResModel> listing = new ArrayList<ResModel>();
    private Context context;
    View.OnClickListener clickListener;

    public void insertList(List<ResModel> listing)
    {
        // Keeps the caller's reference and does not notify the RecyclerView; the caller has to
        // trigger the redraw.
        this.listing = listing;
    }

    public RestaurantAdapter(Context context, Restaurantactivity restaurantactivity) {
        this.context = context;
        clickListener=restaurantactivity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView address;

        LinearLayout lnr;
        ImageView imgRes;
        public MyViewHolder(View itemView) {
            super(itemView);
            lnr=(LinearLayout)itemView.findViewById(R.id.lnr);
            txtName=(TextView)itemView.findViewById(R.id.txtName);
            imgRes=(ImageView)itemView.findViewById(R.id.imgRes);
            // The field named address holds the view with id txtAddress.
            address=(TextView)itemView.findViewById(R.id.txtAddress);
         }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_restaurant,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtName.setText(listing.get(position).getName_of_restaurant());
        holder.address.setText(listing.get(position).getAddress());
        // Picasso loads the image asynchronously, so the row may appear before its picture does.
        Picasso.with(context).load(listing.get(position).getRimage()).into(holder.imgRes);

        //clickListener
        holder.lnr.setOnClickListener(clickListener);
        // Refreshed on every bind because recycled holders must report their current position, not
        // the one they were first bound to.
        holder.lnr.setTag(position);

    }

    @Override
    public int getItemCount() {
        return listing.size();
    }




}
