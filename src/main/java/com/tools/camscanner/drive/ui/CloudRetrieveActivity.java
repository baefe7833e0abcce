/*
 * Shows the user's cloud files in a tabbed pager when the drive connection is ready, and switches
 * between a signed-in layout (app bar, pager, retry area, logout area) and a signed-out layout
 * (login panel). initialize creates the presenter and wires the click handlers. onDriveReady
 * records the signed-in state and asks the presenter to build pages, which come back through
 * setupViewPager. The retry and option buttons act only by posting AppEvent codes on the default
 * EventBus. resetSignedIn clears the flag, restores the signed-out layout and closes the screen.
 */
package com.tools.camscanner.drive.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tools.camscanner.base.BaseCloudActivityV3;

import adapter.CloudPagerAdapter;
import org.greenrobot.eventbus.EventBus;
import app.databinding.TabbedPagerBinding;
import events.AppEvent;
import fragment.CloudFileFragment;
import helper.ScannerFlags;
import model.CloudRetrieveModel;
import presenter.CloudRetrievePresenter;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;
import views.CloudRetrieveView;

public class CloudRetrieveActivity
		extends BaseCloudActivityV3
		implements CloudRetrieveView {
	private TabbedPagerBinding binding;
	private CloudRetrievePresenter presenter;


	/**
	 * The five option handlers are static and each only posts an AppEvent with its own fixed code;
	 * showOptionsPanel attaches them to the inflated panel.
	 */
	private static void onOptionOneClicked(View view) {
		EventBus.getDefault()
				.post(new AppEvent(
						14
				));
	}

	private static void onOptionTwoClicked(View view) {
		EventBus.getDefault()
				.post(new AppEvent(
						15
				));
	}

	private static void onOptionThreeClicked(View view) {
		EventBus.getDefault()
				.post(new AppEvent(
						16
				));
	}

	private static void onOptionFourClicked(View view) {
		EventBus.getDefault()
				.post(new AppEvent(
						17
				));
	}

	private static void onOptionFiveClicked(View view) {
		EventBus.getDefault()
				.post(new AppEvent(
						18
				));
	}

	private void onRetryClicked(View view) {
		retryRetrieve();
	}

	/**
	 * Needs the presenter created in initialize, because the last step asks it to build the pages,
	 * which it then hands back through setupViewPager.
	 */
	@Override
	protected void onDriveReady() {
		binding.appBarLayout.setVisibility(View.VISIBLE);

		binding.thirdPanel.setVisibility(View.GONE);
		binding.bottomLayout.setVisibility(View.VISIBLE);

		binding.viewPager.setVisibility(View.VISIBLE);
		binding.leftLayout.setVisibility(View.VISIBLE);
		// The signed-in flag is persisted through ScannerFlags so other screens can read it, and
		// resetSignedIn clears it again.
		ScannerFlags loadingHelper = new ScannerFlags(this);
		loadingHelper.setSignedIn(true);
		presenter.setupPages(getSupportFragmentManager());
	}

	@Override
	public void initBinding() {
		binding = TabbedPagerBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void resetSignedIn() {
		super.resetSignedIn();
		ScannerFlags loadingHelper = new ScannerFlags(this);
		loadingHelper.setSignedIn(false);
		binding.appBarLayout.setVisibility(View.GONE);
		binding.thirdPanel.setVisibility(View.VISIBLE);

		binding.viewPager.setVisibility(View.GONE);
		binding.leftLayout.setVisibility(View.GONE);
		binding.bottomLayout.setVisibility(View.GONE);
		// The screen closes after sign-out rather than staying on the signed-out layout.
		finish();
	}

	@Override
	public View createRootView() {
		return binding.getRootView();
	}

	/**
	 * The signed-in views are shown only when already signed in; otherwise they keep their layout
	 * defaults until onDriveReady. The presenter is created here, and both onDriveReady and
	 * onDestroy dereference it.
	 */
	@Override
	public void initialize() {
		if (isSignedIn()) {
			binding.appBarLayout.setVisibility(View.VISIBLE);

			binding.viewPager.setVisibility(View.VISIBLE);
			binding.leftLayout.setVisibility(View.VISIBLE);
		}
		setupToolbarBack(
				ViewIds.topToolbar,
				getString(StringIds.cloudRetrieveTitle),
				true
		);

		presenter = new CloudRetrievePresenter(this, new CloudRetrieveModel());
		binding.leftLayout.setOnClickListener(this::onRetryClicked);
		binding.thirdPanel.setOnClickListener(this::onLoginClicked);
		binding.bottomLayout.setOnClickListener(this::onLogoutClicked);
	}

	@Override
	public void setupViewPager(CloudPagerAdapter adapter) {
		binding.viewPager.setAdapter(adapter);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			// Page 1 is cast to CloudFileFragment and refreshed every time it is selected, and
			// leaving for any other page resets it. For example, selecting tab 0 calls
			// resetPage(1), and going back to tab 1 calls refresh().
			@Override
			public void onPageSelected(int position) {
				if (position == 1) {
					CloudFileFragment frag = (CloudFileFragment) adapter.getFragment(position);
					frag.refresh();
				} else {
					adapter.resetPage(1);
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.release();
	}

	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	public void onLoginClicked(View view) {
		checkSignInAsync();
	}

	/**
	 * Only "Yes" signs out and "No" does nothing. Back still dismisses the dialog, but a touch
	 * outside does not. The dialog is shown only while the activity is not finishing, and any
	 * exception from showing it is printed and swallowed.
	 */
	public void onLogoutClicked(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(StringIds.logoutTitle));
		builder.setMessage(StringIds.logoutMessage);
		builder.setCancelable(true);
		builder.setPositiveButton(
				"Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						signOut();
					}
				}
		);

		builder.setNegativeButton(
				"No",
				new DialogInterface.OnClickListener() { @Override public void onClick(DialogInterface dialog, int which) {} }
		);

		Dialog alertDialog = builder.create();
		try {
			alertDialog.setCanceledOnTouchOutside(false);
			if (!isFinishing()) {
				alertDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the retry event and hides the retry area; showRetrieveView makes it visible again and
	 * clears secondPanel.
	 */
	public void retryRetrieve() {
		EventBus.getDefault()
				.post(new AppEvent(
						28
				));
		binding.leftLayout.setVisibility(View.GONE);
	}

	public void showRetrieveView() {
		binding.leftLayout.setVisibility(View.VISIBLE);
		super.clearLayoutChildren(binding.secondPanel);
	}

	/**
	 * Hides the retry area and replaces any children of secondPanel with a freshly inflated
	 * options panel. The listeners are still attached when secondPanel is null, but the panel is
	 * then never added.
	 */
	public void showOptionsPanel() {
		binding.leftLayout.setVisibility(View.GONE);
		View optionsPanel = LayoutInflater.from(this)
				.inflate(
						LayoutIds.optionsPanel,
						null,
						false
				);
		ViewGroup container = binding.secondPanel;
		if (container != null) {
			if (container.getChildCount() > 0) {
				binding.secondPanel.removeAllViews();
			}
			binding.secondPanel.addView(optionsPanel);
		}
		optionsPanel.findViewById(ViewIds.optionOne)
				.setOnClickListener(CloudRetrieveActivity::onOptionOneClicked);
		optionsPanel.findViewById(ViewIds.optionTwo)
				.setOnClickListener(CloudRetrieveActivity::onOptionTwoClicked);
		optionsPanel.findViewById(ViewIds.optionThree)
				.setOnClickListener(CloudRetrieveActivity::onOptionThreeClicked);
		optionsPanel.findViewById(ViewIds.optionFour)
				.setOnClickListener(CloudRetrieveActivity::onOptionFourClicked);
		optionsPanel.findViewById(ViewIds.optionFive)
				.setOnClickListener(CloudRetrieveActivity::onOptionFiveClicked);
	}
}
