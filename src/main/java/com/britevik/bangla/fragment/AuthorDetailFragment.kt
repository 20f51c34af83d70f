package com.britevik.bangla.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.britevik.bangla.R
import com.britevik.bangla.adapter.NewsListAdapter
import com.britevik.bangla.dataClasses.News
import com.britevik.bangla.databinding.FragmentAuthorDetailBinding
import com.britevik.bangla.utils.Global
import com.britevik.bangla.viewModels.AuthorViewModel
import com.britevik.bangla.viewModels.NewsDetailViewModel

private const val TAG = "AuthorDetailFragment"
private const val KEY_AUTHOR_SLUG = "key_author_slug"

class AuthorDetailFragment : Fragment(), NewsListAdapter.NewsClickInterface {

    // Create companion object
    companion object {
        /**
         * The slug travels in the arguments Bundle so it is still there when the fragment is
         * recreated. onCreate reads it back.
         */
        fun newInstance(
            authorSlug: String
        ) = AuthorDetailFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_AUTHOR_SLUG, authorSlug)
            }
        }
    }

    // Declare bindings
    private lateinit var binding: FragmentAuthorDetailBinding

    // Declare FirebaseAnalytics
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Declare viewModel
    private val authorViewModel: AuthorViewModel by viewModels()
    /**
     * Scoped to the activity, so the position and list set here outlive this fragment when it is
     * replaced by the pager.
     */
    private val newsDetailViewModel:NewsDetailViewModel by activityViewModels()

    // Declare newsListAdapter
    private var newsListAdapter: NewsListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments no author request is made, so the author and article observers receive
        // nothing.
        arguments?.let {
            // Get author slug
            val langCode = Global.prefLang(requireContext())
            // A missing slug becomes "" rather than null.
            val authorSlug = it.getString(KEY_AUTHOR_SLUG, "")

            // Get author and its articles
            authorViewModel.getAuthorDetail(langCode, authorSlug)
        }
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

        // Create adapter
        newsListAdapter = NewsListAdapter()
        // The adapter is built once per fragment instance and reattached to the RecyclerView each
        // time the view is created.
        newsListAdapter?.onNewsClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Initialize layout binding
        binding = FragmentAuthorDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup footer ads
        val adRequest = AdManagerAdRequest.Builder().build()
        binding.publisherAdViewCommonFooter.root.loadAd(adRequest)

        // Setup recyclerView
        binding.rvArticles.adapter = newsListAdapter

        // Setup listeners
        setupListeners()

        // Setup observers
        setupObserver()
    }

    // Custom method to setup observers
    private fun setupObserver() {
        // Observers are tied to the view lifecycle, so they stop before the binding's views are
        // gone.
        authorViewModel.getMessageObserver.observe(viewLifecycleOwner) { message ->
            Global.showSnackbar(binding.root, message)
        }

        // True shows and starts the shimmer, false hides and stops it (a failed request may post
        // only its false, and a re-created view gets the last value again).
        authorViewModel.getProgressObserver.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding.shimmerAuthorDetail.rootShimmer.startShimmer()
                binding.shimmerAuthorDetail.rootShimmer.visibility = android.view.View.VISIBLE
            } else {
                binding.shimmerAuthorDetail.rootShimmer.visibility = android.view.View.GONE
                binding.shimmerAuthorDetail.rootShimmer.stopShimmer()
            }
        }

        // Articles are requested only after the author detail arrives, using the slug from that
        // response.
        authorViewModel.getAuthorObserver.observe(viewLifecycleOwner) { author ->
            // Load data in views
            Glide.with(requireContext())
                .load(author.imgPath)
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into(binding.ivAuthor)
            binding.tvAuthorName.text = author.authorName
            // A null bio is shown as empty text.
            binding.tvAuthorBio.text = Html.fromHtml(author.authorBio ?: "")
            // Now retrieve the articles of author
            authorViewModel.getAuthorArticles(author.authorSlug)
        }

        authorViewModel.getArticlesObserver.observe(viewLifecycleOwner) { listArticles ->
            // Each delivery holds all the articles, and comes again when the view is re-created.
            newsListAdapter?.clear()
            newsListAdapter?.addAll(listArticles)
        }
    }

    // Custom method to setup listeners
    private fun setupListeners() {
        binding.topAppBar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    // Override methods to handle views callbacks
    override fun onNewsItemClick(news: News) {
        // Move to news detail screen
        val fragment =  NewsDetailPager()
        // Position and list are set before the pager is shown so it opens at the tapped article.
        newsDetailViewModel.setPosition(authorViewModel.getSelectedIndex(news))
        newsDetailViewModel.setNewsData(authorViewModel.getArticles)
        Global.changeFragment(requireActivity(), fragment)
    }
}
