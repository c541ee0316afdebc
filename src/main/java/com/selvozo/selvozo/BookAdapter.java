/*
 * Binds a list of BookModel items to recycler rows. Each row shows the book's name, writer,
 * publication, city and content text, plus an image that Picasso loads from the bimage value.
 * insertList replaces the whole list, and the caller must call notifyDataSetChanged afterwards, as
 * BooksActivity does. Each row's clickable layout gets the activity as its listener and its
 * adapter position as its tag, so the listener can tell which book was tapped.
 */
package com.selvozo.selvozo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.MyViewHolder> {
    ///// Declaring objects //////////
    private Context context;
    View.OnClickListener clickListener;
    private List<BookModel> listing = new ArrayList<BookModel>();

    /**
     * Only a BooksActivity can be passed as the listener, and it is stored under the
     * View.OnClickListener type.
     */
    public BookAdapter(Context context, BooksActivity clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void insertList(List<BookModel> lista) {
        // The given list is stored as is rather than copied, so later changes by the caller show
        // on the next bind.
        listing = lista;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_book, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bookname.setText(listing.get(position).getName_of_books());
        holder.bookwriter.setText(listing.get(position).getWritter());
        holder.bookpublished.setText(listing.get(position).getPublished());
        holder.city.setText(listing.get(position).getCity());
        holder.content.setText(listing.get(position).getBook_content());
        Picasso.with(context).load(listing.get(position).getBimage()).into(holder.img);

        holder.rnr.setOnClickListener(clickListener);
        // The tag is an Integer position. It is set on every bind because recycled rows take on
        // new positions.
        holder.rnr.setTag(position);

    }

    @Override
    public int getItemCount() {
        return listing.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bookname, bookwriter, bookpublished, city, content;
        ImageView img;
        RelativeLayout rnr;

        public MyViewHolder(View itemView) {
            super(itemView);

            rnr = itemView.findViewById(R.id.lnr);
            bookname = itemView.findViewById(R.id.bookname);
            bookpublished = itemView.findViewById(R.id.bookpublished);
            bookwriter = itemView.findViewById(R.id.bookwriter);
            city = itemView.findViewById(R.id.city);
            content = itemView.findViewById(R.id.content);
            img = itemView.findViewById(R.id.img);
        }
    }

}
