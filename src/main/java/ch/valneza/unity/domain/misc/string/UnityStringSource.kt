/*
 * Resolves the keys from UnityStringConfig to Android resource ids and fetches the text through a
 * StringProvider. Two per-instance maps hold the ids, one for plain strings and one for plurals,
 * and getString and getQuantityString each search only their own map. setStringIdForKey lets a
 * caller point a plain-string key at another resource before lookups. The change affects only this
 * instance.
 */
package ch.valneza.unity.domain.misc.string

import ch.valneza.unity.domain.R

class UnityStringSource(private val stringProvider: StringProvider) {


    /**
     * Maps each key to an R.string id. Several ids are named differently from their keys, for
     * example OPINION to OpinionIndicator, so this map, not the key text, decides which resource
     * is shown.
     */
    private val mutableMap: MutableMap<String, Int> = mutableMapOf(
        UnityStringConfig.BEFORE_ONE_HOUR to R.string.BeforeOneHour,
        UnityStringConfig.BEFORE_SOME_HOURS to R.string.BeforeSomeHours,
        UnityStringConfig.COMMENT_POSTING_SUCCEEDED to R.string.CommentPostingSucceeded,
        UnityStringConfig.COMMENT_POSTING_FAILED to R.string.CommentPostingFailed,
        UnityStringConfig.VOTE_BUTTON to R.string.VoteButton,
        UnityStringConfig.ALL_COMMENTS_TITLE to R.string.AllCommentsTitle,
        UnityStringConfig.ALL_COMMENTS to R.string.AllComments,
        UnityStringConfig.RELATED_ARTICLES to R.string.RelatedArticles,
        UnityStringConfig.COMMENT_EDIT_SEND to R.string.CommentEditSend,
        UnityStringConfig.COMMENT_EDIT_CANCEL to R.string.CommentEditCancel,
        UnityStringConfig.EDIT_COMMENT_DISCLAIMER to R.string.EditCommentDisclaimer,
        UnityStringConfig.NICKNAME to R.string.Nickname,
        UnityStringConfig.ADD_COMMENT to R.string.AddComment,
        UnityStringConfig.REPORT_COMMENT to R.string.ReportCommentButton,
        UnityStringConfig.REPORT_COMMENT_TEXT to R.string.ReportCommentText,
        UnityStringConfig.REPORT_COMMENT_AUTHOR to R.string.ReportCommentAuthor,
        UnityStringConfig.REPLY_COMMENT to R.string.ReplyComment,
        UnityStringConfig.FROM to R.string.from,
        UnityStringConfig.CLOSE to R.string.Close,
        UnityStringConfig.SKIP_AD to R.string.SkipAd,
        UnityStringConfig.SKIP_IN to R.string.SkipIn_xx,
        UnityStringConfig.AD_DURATION to R.string.AdDuration_xx,
        UnityStringConfig.JW_PLAYER_CC_SUBTITLE to R.string.JWPlayerCCSubtitle,
        UnityStringConfig.COMMENTS_NOT_ALLOWED to R.string.CommentsNotAllowed,
        UnityStringConfig.OPINION to R.string.OpinionIndicator,
        UnityStringConfig.BEFORE to R.string.Before,
        UnityStringConfig.BREAKING_NEWS to R.string.BreakingNewsIndicator,
        UnityStringConfig.ONE_MINUTE to R.string.OneMinute,
        UnityStringConfig.SOME_MINUTES to R.string.SomeMinutes,
        UnityStringConfig.UPDATED_AT to R.string.UpdatedAt,
        UnityStringConfig.LAST_UPDATED_AT to R.string.LastUpdatedAt,
        UnityStringConfig.PUBLISHED_AT to R.string.PublishedAt,
        UnityStringConfig.PUBLISHED_TODAY_AT to R.string.PublishedTodayAt,
        UnityStringConfig.TODAY_DATE_FORMAT to R.string.TodayDateFormat,
        UnityStringConfig.PUBLISHED_DATE_FORMAT to R.string.PublishedDateFormat,
        UnityStringConfig.INFO_BOX_OPEN to R.string.InfoboxShowContent,
        UnityStringConfig.INFO_BOX_CLOSE to R.string.InfoboxHideContent,
        UnityStringConfig.POLL_SEND to R.string.SendButton,
        UnityStringConfig.RATIONALE_LOCATION_PERMISSION to R.string.LocationPermissionDescription,
        UnityStringConfig.RATIONALE_STORAGE_PERMISSION to R.string.ChooseMediaRationale,
        UnityStringConfig.RATINGS_EXPLANATION to R.string.RatingsExplanation,
        UnityStringConfig.ACCESSIBILITY_YOUR_OPINION to R.string.accessibilityYourOpinion,
        UnityStringConfig.RATIONALE_STORAGE_PERMISSION to R.string.ChooseMediaRationale,
        UnityStringConfig.TODAY to R.string.Today,
        UnityStringConfig.YESTERDAY to R.string.Yesterday,
        UnityStringConfig.MENU_CONTACT to R.string.MenuContact,
        UnityStringConfig.UPDATE_LATER to R.string.UpdateLater,
        UnityStringConfig.MORE_ARTICLES to R.string.InfinitySection,
        UnityStringConfig.TEASER_DATE_FORMAT to R.string.TeaserDateFormat,
        UnityStringConfig.ABO to R.string.Abo,
        UnityStringConfig.LOGIN to R.string.Login,
        UnityStringConfig.STORY_POLL_LOGIN_INFO to R.string.StoryPollLoginInfo,
        UnityStringConfig.STORY_TAGS_TITLE to R.string.StoryTagsTitle,
        UnityStringConfig.AUTHOR_MORE_INFO to R.string.AuthorMoreInfo,
        UnityStringConfig.READER_FEEDBACK_TEXT to R.string.ReaderFeedbackText,
        UnityStringConfig.READER_FEEDBACK_LINK to R.string.ReaderFeedbackLink
    )

    /**
     * Maps each key to an R.plurals id. These keys are kept out of mutableMap, and
     * setStringIdForKey cannot change them.
     */
    private val pluralsMutableMap: MutableMap<String, Int> = mutableMapOf(
        UnityStringConfig.TOTAL_COMMENTS_COUNT_PLURAL to R.plurals.TotalCommentCount,
        UnityStringConfig.TOTAL_PARTICIPANTS to R.plurals.TotalParticipants,
        UnityStringConfig.MINUTES_COUNT to R.plurals.MinuteCount,
        UnityStringConfig.HOURS_COUNT to R.plurals.HoursCount,
        UnityStringConfig.RATINGS to R.plurals.Ratings,
        UnityStringConfig.PARTICIPANTS to R.plurals.Participants
    )


    /**
     * Looks the key up only in the plurals map and passes the id with value to the provider, which
     * picks the plural form. For example, MINUTES_COUNT with 5 resolves R.plurals.MinuteCount with
     * quantity 5.
     */
    fun getQuantityString(key: String, value: Int): String {
        val id = pluralsMutableMap[key]
            ?: error("Please Add key parameter")
        return stringProvider.getQuantityString(id, value)
    }

    fun getString(key: String): String {
        val id = mutableMap[key]
            ?: error("Please Add key parameter")
        return stringProvider.getString(id)
    }

    /**
     * Adds or replaces an entry in the plain-string map only, so a new key becomes readable
     * through getString but never through getQuantityString.
     */
    fun setStringIdForKey(key: String, value: Int) {
        // Removing before assigning leaves the same mapping a plain assignment would. In the
        // insertion-ordered map from mutableMapOf it also moves the key to the end, which no
        // lookup here depends on.
        if (mutableMap.containsKey(key))
            mutableMap.remove(key)
        mutableMap[key] = value
    }

}
