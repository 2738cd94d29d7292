/*
 * Shows a searchable word list with letter headings beside an alphabet sidebar, and sends a tapped
 * word to the presenter for English-to-Chinese translation. The presenter supplies the full list
 * once. The search box swaps a filtered copy into the adapter, and both sidebar lookups read the
 * adapter's current data rather than words. Sidebar touches scroll the list to the matching
 * heading, and list scrolling moves the sidebar highlight to the first visible row's initial,
 * gated by mScrollState. A successful translation arrives through ReturnTranslate and opens the
 * result screen.
 */
package com.daldevia.business.thesaurus.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzj.sidebar.SideBarLayout;
import com.naiguikeji.znfy.R;
import com.daldevia.base.BaseFragment;
import com.daldevia.business.camera.view.CameraActivity;
import com.daldevia.business.data.TranslateBean;
import com.daldevia.business.result.view.ResultActivity;
import com.daldevia.business.thesaurus.adapter.SortAdaper;
import com.daldevia.business.thesaurus.contract.ThesaurusContract;
import com.daldevia.business.thesaurus.presenter.ThesurusPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThesaurusFragment extends BaseFragment<ThesurusPresenter> implements ThesaurusContract.IView {
    @BindView(R.id.sidebar)
    SideBarLayout sidebarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText editText;
    private SortAdaper mSortAdaper;
    /**
     * Full list from the presenter, kept unfiltered so that clearing the search can restore it;
     * the adapter may hold a filtered list instead.
     */
    private List<String> words;

    public static ThesaurusFragment newInstance() {
        return new ThesaurusFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thesaurus;
    }

    @Override
    protected ThesurusPresenter initPresenter() {
        return new ThesurusPresenter(this);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        init();
        initEdittext();
    }

    /**
     * The sidebar lookup and the scroll sync read the adapter's data, so their positions follow a
     * search filter.
     */
    private void init() {
        // Must be filled here, before initEdittext runs, because the text watcher reads words.
        words = presenter.getData(getContext());
        mSortAdaper = new SortAdaper();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mSortAdaper);
        mSortAdaper.setNewData(words);
        recyclerView.setNestedScrollingEnabled(false);
        sidebarView.setSideBarLayout(new SideBarLayout.OnSideBarLayoutListener() {
            @Override
            public void onSideBarScrollUpdateItem(String word) {
                // The sidebar passes a letter, and the loop stops at the first adapter item equal
                // to it, which is that letter's heading row. If no row matches, for example while
                // a search hides the heading, nothing scrolls.
                for (int i = 0; i < mSortAdaper.getData().size(); i++) {
                    if (mSortAdaper.getData().get(i).equals(word)) {
                        moveToPosition((LinearLayoutManager) recyclerView.getLayoutManager(), i);
                        break;
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state change, including the return to idle, replaces -1 and so re-arms the
                // sidebar sync below.
                mScrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Until the first scroll state change, layout passes and programmatic jumps report
                // onScrolled with the state still -1 and are ignored.
                if (mScrollState == -1) {
                    return;
                } else {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    int firstVisiblePosition = 0;
                    if (manager instanceof LinearLayoutManager) {
                        firstVisiblePosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    }
                    // This indexes the adapter data, so a search filter gives its own letter;
                    // findFirstVisibleItemPosition can return -1 on an empty list.
                    Log.w(TAG, "onScrolled: words = " + mSortAdaper.getData().get(firstVisiblePosition));
                    // The row's first character, upper-cased, is its letter; for "apple" this is
                    // "A", found at index 0 of mList.
                    String s = mSortAdaper.getData().get(firstVisiblePosition).substring(0, 1).toUpperCase();
                    // An initial outside A to Z matches nothing and leaves index at 0, so the
                    // sidebar shows "A".
                    int index = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (s.equals(mList.get(i))) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= mList.size()) {
                        return;
                    }
                    sidebarView.OnItemScrollUpdateText(mList.get(index));

                    // After the list settles, this call's update is applied and the gate closes
                    // until the next state change.
                    if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mScrollState = -1;
                    }
                }
            }
        });
        mSortAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Heading rows have one character and are skipped, so only words go to
                // translation; the presenter's answer comes back through ReturnTranslate.
                String src = (String) adapter.getItem(position);
                if (!TextUtils.isEmpty(src) && src.length()!=1) {
                    presenter.translate(src, "en", "zh");
                }
            }
        });
    }

    private void initEdittext() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Requiring a non-empty words keeps words.get(0) below valid and skips filtering
                // until the presenter has supplied data.
                if (words != null && words.size() > 0) {
                    String key = s.toString();
                    Log.i("test", "------------key=" + key);
                    if (!TextUtils.isEmpty(key)) {
                        // matcherSearch runs up to three times per keystroke with the same key.
                        // When there is a match, the sidebar text is set to the first matching
                        // item, which may be a whole word rather than a letter.
                        if (matcherSearch(key, words).size() > 0) {
                            sidebarView.OnItemScrollUpdateText(matcherSearch(key, words).get(0));
                        }
                        mSortAdaper.setNewData(matcherSearch(key, words));
                    } else {
                        // Clearing the box restores the unfiltered list and resets the sidebar to
                        // its first item.
                        sidebarView.OnItemScrollUpdateText(words.get(0));
                        mSortAdaper.setNewData(words);
                    }
                    mSortAdaper.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Does a case-insensitive substring match and keeps the input order. Pattern.quote makes the
     * key literal, so characters like '.' or '+' match only themselves. With key "ap", "Apple" and
     * "grape" match but the heading "A" does not; key "a" also keeps the heading "A".
     */
    public List<String> matcherSearch(String key, List<String> data) {
        List<String> result = new ArrayList<>();
        Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < data.size(); i++) {
            Matcher matcher = pattern.matcher(data.get(i));
            if (matcher.find()) {
                result.add(data.get(i));
            }
        }
        return result;
    }

    /**
     * Puts row n at the top of the list with no offset; rows stay stacked from the top.
     */
    public void moveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(false);
    }

    /**
     * Sidebar letters in index order; onScrolled looks up a row's initial here and passes the
     * found letter to the sidebar.
     */
    private List<String> mList = new ArrayList<String>() {
        {
            add("A");
            add("B");
            add("C");
            add("D");
            add("E");
            add("F");
            add("G");
            add("H");
            add("I");
            add("J");
            add("K");
            add("L");
            add("M");
            add("N");
            add("O");
            add("P");
            add("Q");
            add("R");
            add("S");
            add("T");
            add("U");
            add("V");
            add("W");
            add("X");
            add("Y");
            add("Z");
        }
    };

    /**
     * -1 until the list is scrolled; the sidebar letter is only synced while this is not -1
     */
    private int mScrollState = -1;

    @OnClick(R.id.ib_camera)
    public void onClick(View v) {
        // Opens the camera screen with language indexes 0 and 1 as the source and target.
        switch (v.getId()) {
            case R.id.ib_camera:
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("language_src", 0);
                intent.putExtra("language_des", 1);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void ReturnTranslate(TranslateBean translate) {
        // Only a non-null bean with error code 0 counts as success; anything else, including null,
        // shows the failure toast.
        if (translate != null && translate.getError_code() == 0) {
            Intent intent = new Intent(getActivity(), ResultActivity.class);
            //放入识别内容
            intent.putExtra("translate_bean", translate);
            //展示语种下标
            intent.putExtra("from_index", 0);
            intent.putExtra("to_index", 1);
            getActivity().startActivity(intent);
        } else {
            // The toast is posted through runOnUiThread so it is shown on the main thread whatever
            // thread delivers the callback.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "翻译失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
