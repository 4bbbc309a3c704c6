/*
 * Binds a list of file and folder items to rows in a RecyclerView. Any null item, or any item
 * whose post type is missing or "loadmore", is shown as a progress footer instead of a file row.
 * onCreateViewHolder picks the row layout from the code getItemViewType returns. The view holder
 * constructor stores the shared context, which onBindViewHolder then uses to set each row's
 * preview icon, title and size. Tapping a folder opens the folder screen while online, and tapping
 * a file hands the item back to the owning fragment through fileSelected.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.oblalin.aurora.zeus.R;
import com.oblalin.aurora.sfcore.Model.HomeFeed.Files.ListOfItem;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity;
import com.oblalin.aurora.zeus.network.PicassoUtility;
import com.oblalin.aurora.zeus.utils.MyUtility;
import com.oblalin.aurora.sfcore.utils.firebase.RemoteConfig.BugFenderUtil;
import com.oblalin.aurora.sfcore.views.ProgressViewHolder;

import java.util.List;

public class Attachment_Search_File_Fragment_Adapter extends RecyclerView.Adapter {

	private final List<ListOfItem> listFiles;
	Picasso picasso;
	RecyclerView recyclerView;
	boolean isLoading;
	public FragmentManager fragmentManager;
	/**
	 * Not set in the constructor: each Search_File_Fragment_ViewHolder writes its view's context
	 * here. Binding therefore relies on a row holder having been created before it is bound, which
	 * RecyclerView does for every holder it binds.
	 */
	private Context context;
	AllFiles_Fragment parentFragment;

	String tabType;
	String fileType;


	/**
	 * View type codes returned by getItemViewType and read back in onCreateViewHolder to choose
	 * the layout.
	 */
	private final int ITEM_VIEW_TYPE_BASIC = 0;
	private final int ITEM_VIEW_TYPE_FOOTER = 1;

	public Attachment_Search_File_Fragment_Adapter(String tabType, String filetype, AllFiles_Fragment parentfragment, List<ListOfItem> listFiles, RecyclerView recyclerView) {
		this.isLoading = false;
		picasso = PicassoUtility.getPicasso();
		this.parentFragment = parentfragment;
		this.listFiles = listFiles;
		this.recyclerView = recyclerView;
		this.tabType = tabType;
		this.fileType = filetype;

		// getActivity() is dereferenced here, so the fragment must already be attached to an
		// activity when the adapter is built.
		fragmentManager = parentfragment.getActivity().getSupportFragmentManager();
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so getItemViewType and onBindViewHolder are never reached
		// with a null list.
		int count = 0;
		if (listFiles!=null) {
			count = listFiles.size();
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		// Worked cases: an item with post type "file" yields the basic row. One with "LOADMORE"
		// (case is ignored), a null post type or a null item yields the footer.
		if (listFiles !=null && listFiles.size() > 0 && listFiles.get(position) != null &&
				listFiles.get(position).getPostType() != null && !listFiles.get(position).getPostType().equalsIgnoreCase("loadmore")) {
			return ITEM_VIEW_TYPE_BASIC;
		}
		return ITEM_VIEW_TYPE_FOOTER;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof Search_File_Fragment_ViewHolder) {
			Search_File_Fragment_ViewHolder pHolder2 = (Search_File_Fragment_ViewHolder) holder;
			final ListOfItem listOfItem;

			// Each branch below sets the visibility of all three preview views, because a recycled
			// holder keeps whatever the previous item left.
			pHolder2.textvIewFileTag.setVisibility(View.GONE);
			listOfItem = listFiles.get(position);

			if(listOfItem!=null) {

				if (listOfItem.isFolder() || listOfItem.isDir()) {
					pHolder2.imageFilePreview.setVisibility(View.VISIBLE);
					MyUtility.darkModeImagePlaceholderGrey(context, R.drawable.folder);

					pHolder2.imageFilePreview.setImageDrawable(context.getResources().getDrawable(R.drawable.folder));
					pHolder2.imageFilePreview_file.setVisibility(View.GONE);
					pHolder2.fileExtension.setVisibility(View.GONE);

				} else {
					// The remote thumbnail is used only while online and when its URL is
					// non-empty. Otherwise a generic file icon is shown with the lowercased type
					// as a label, so "PDF" becomes "pdf", or with no label when the type is empty.
					if (MyUtility.isConnected() && listOfItem.getThumbnailImg() != null && !listOfItem.getThumbnailImg().isEmpty())
					{
						pHolder2.imageFilePreview.setVisibility(View.VISIBLE);
						pHolder2.imageFilePreview_file.setVisibility(View.GONE);
						pHolder2.fileExtension.setVisibility(View.GONE);

						new PicassoUtility.PicassoUtilityBuilder(listOfItem.getThumbnailImg(),pHolder2.imageFilePreview )
								.setPlaceholderResId(R.drawable.file_small)
								.setTransformation(MyUtility.getTransformation_context(context)).build().loadImage();
					}
					else
					{
						if (listOfItem.getType()!=null && !listOfItem.getType().isEmpty()) {
							pHolder2.imageFilePreview.setVisibility(View.GONE);
							pHolder2.imageFilePreview_file.setVisibility(View.VISIBLE);
							pHolder2.fileExtension.setVisibility(View.VISIBLE);
							pHolder2.fileExtension.setText(listOfItem.getType().toLowerCase());
						}else
						{
							pHolder2.imageFilePreview.setVisibility(View.GONE);
							pHolder2.imageFilePreview_file.setVisibility(View.VISIBLE);
							pHolder2.fileExtension.setVisibility(View.GONE);
						}

					}

				}

				pHolder2.textViewTitlText.setVisibility(View.VISIBLE);
				// The title wins over the name; if neither is valid, the title view is hidden.
				if(MyUtility.isValidString(listOfItem.getTitle()))
					pHolder2.textViewTitlText.setText(listOfItem.getTitle());
				else if(MyUtility.isValidString(listOfItem.getName()))
					pHolder2.textViewTitlText.setText(listOfItem.getName());
				else
					pHolder2.textViewTitlText.setVisibility(View.GONE);

				try {
					// Only positive sizes are shown. A NullPointerException while reading or
					// formatting the size hides the label and is logged instead of failing the
					// bind.
					if(listOfItem.getSize()>0) {
						pHolder2.textViewFileSize.setText(""+ MyUtility.convertbytetoSize(listOfItem.getSize()));
						pHolder2.textViewFileSize.setVisibility(View.VISIBLE);
					} else
						pHolder2.textViewFileSize.setVisibility(View.GONE);
				} catch (NullPointerException e) {
					e.printStackTrace();
					pHolder2.textViewFileSize.setVisibility(View.GONE);
					BugFenderUtil.logErrorModule(e);
				}


				pHolder2.parentLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						if (listOfItem!=null && (listOfItem.isFolder() || listOfItem.isDir())) {
							// Moving to Folder Detail Screen
							if(MyUtility.isConnected()) {
								// The folder screen receives the title, tab, file type, item type,
								// folder flag and id. Request code 233 is the one
								// FilesCategoryListing.onActivityResult handles. Folder taps while
								// offline do nothing.
								Intent intentFolder = new Intent(parentFragment.getActivity(), FolderActivity.class).putExtra("title", listOfItem.getTitle()).putExtra("tabType", tabType)
										.putExtra("fileType", fileType).putExtra("itemType", listOfItem.getType()).putExtra("isFolder", listOfItem.isFolder()).putExtra("id", listOfItem.getId());
								parentFragment.getActivity().startActivityForResult(intentFolder, 233);
							}
						} else {
							if(listOfItem!=null)
							   parentFragment.fileSelected(listOfItem);
						}

					}
				});

				//TODO hide for favourite
				pHolder2.rLayoutFavorite.setVisibility(View.GONE);


			}
		} else {
			// Footer row: the spinner shows only while connected, so offline the footer stays
			// blank.
			if (MyUtility.isConnected()) {
				ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
				progressViewHolder.progressBar.setVisibility(View.VISIBLE);
				progressViewHolder.progressBar.setIndeterminate(true);
			} else {
				ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
				progressViewHolder.progressBar.setVisibility(View.GONE);
			}

		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder recyclerViewHolder;
		// Any viewType other than the basic one gets the progress footer layout.
		if (viewType == ITEM_VIEW_TYPE_BASIC) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourites_files_adapter_row, parent, false);
			recyclerViewHolder = new Search_File_Fragment_ViewHolder(v);
		} else {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress_bar, parent, false);
			recyclerViewHolder = new ProgressViewHolder(v);
		}
		return recyclerViewHolder;
	}

	public class Search_File_Fragment_ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView textViewTitlText;
		public TextView textvIewFileTag;
		public TextView textViewFileSize;
		public TextView fileExtension;

		ImageView imageViewFavourite,imageFilePreview,imageFilePreview_file;
		RelativeLayout rLayoutFavorite;
		LinearLayout parentLayout;


		public Search_File_Fragment_ViewHolder(View view) {
			super(view);
			view.setOnClickListener(this);
			context = view.getContext();
			textViewTitlText = (TextView) view.findViewById(R.id.textViewTitlText);
			rLayoutFavorite = (RelativeLayout) view.findViewById(R.id.rLayoutFavorite);
			textvIewFileTag = (TextView) view.findViewById(R.id.textvIewFileTag);
			textViewFileSize = (TextView) view.findViewById(R.id.textViewFileSize);
			fileExtension = (TextView) view.findViewById(R.id.fileExtension);

			imageViewFavourite = (ImageView) view.findViewById(R.id.imageViewFavourite);
			imageFilePreview = (ImageView) view.findViewById(R.id.imageFilePreview);
			imageFilePreview_file = (ImageView) view.findViewById(R.id.imageFilePreview_file);
			parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
			textvIewFileTag.setVisibility(View.GONE);
		}

		@Override
		public void onClick(View view) {
		}

	}
}
