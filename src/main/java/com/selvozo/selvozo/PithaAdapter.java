/*
 * Fills recycler_item rows for PithaActivity, each with a recipe title and an image that Picasso
 * loads from the item's imgpath. The activity passes in its list through insertList and then calls
 * notifyDataSetChanged. Every bound row's lnr view gets the activity as its click listener and the
 * row's adapter position as its tag, which the activity uses to find the tapped item.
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

public class PithaAdapter  extends  RecyclerView.Adapter<PithaAdapter.MyViewHolder> {


    /**
     * Empty until insertList runs, so the list shows no rows before data arrives.
     */
    private List<VegModel> listing = new ArrayList<VegModel>();
    private Context context;
    View.OnClickListener clickListener;

    public PithaAdapter(Context context, PithaActivity pithaActivity) {
        this.context = context;
        clickListener=pithaActivity;
    }
    public void insertList(List<VegModel> listing)
    {
        // Stores the caller's list reference without copying and without notifying, which is left
        // to the caller.
        this.listing = listing;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitile;
        LinearLayout lnr;
        ImageView imgRecip;
        public MyViewHolder(View itemView) {
            super(itemView);
            /*SET ID*/
            lnr=(LinearLayout)itemView.findViewById(R.id.lnr);
            txtTitile=(TextView)itemView.findViewById(R.id.txtTitile);
            imgRecip=(ImageView)itemView.findViewById(R.id.imgRecip);
        }
    }
    @Override
    public PithaAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PithaAdapter.MyViewHolder holder, final int position) {
        // Assumes position is within listing. That holds while the list only changes through
        // insertList followed by notifyDataSetChanged.
        holder.txtTitile.setText(listing.get(position).getName_of_recipes());
        Picasso.with(context).load(listing.get(position).getImgpath()).into(holder.imgRecip);
        //clickListener
        holder.lnr.setOnClickListener(clickListener);
        // Reset on each bind because holders are reused, so the tag always matches the row's
        // current position.
        holder.lnr.setTag(position);
    }

    public int getItemCount() {
        return listing.size();
    }
}
