/*
 * Holds the string keys that UnityStringSource resolves to Android resources; each constant's
 * value, not its name, is the actual lookup key.
 */
package ch.valneza.unity.domain.misc.string

class UnityStringConfig {

    /**
     * Each constant here is a key in exactly one of UnityStringSource's two maps. Most are plain
     * strings; TOTAL_COMMENTS_COUNT_PLURAL, TOTAL_PARTICIPANTS, MINUTES_COUNT, HOURS_COUNT,
     * RATINGS and PARTICIPANTS are plurals. Passing a plural key to getString, or a plain key to
     * getQuantityString, throws. Values must stay distinct, because two constants with the same
     * value would share one map entry and the later pair would win.
     */
    companion object {

        //GENERAL
        const val ABO = "Abo"
        const val LOGIN = "Login"
        const val BEFORE = "before"
        const val FROM = "from"
        const val CLOSE = "Close"
        const val OPINION = "Opinion"
        const val STORY_POLL_LOGIN_INFO = "StoryPollLoginInfo"

        //COMMENTS
        const val COMMENTS_NOT_ALLOWED = "CommentsNotAllowed"
        const val COMMENT_EDIT_CANCEL = "CommentEditCancel"
        const val COMMENT_EDIT_SEND = "CommentEditSend"
        const val COMMENT_POSTING_FAILED = "CommentPostingFailed"
        const val COMMENT_POSTING_SUCCEEDED = "CommentPostingSucceeded"

        const val RELATED_ARTICLES = "RelatedArticles"
        const val READER_FEEDBACK_TEXT = "ReaderFeedbackText"
        const val READER_FEEDBACK_LINK = "ReaderFeedbackLink"
        const val ONE_MINUTE = "OneMinute"
        const val SOME_MINUTES = "SomeMinutes"
        /**
         * The value differs from the constant name, and lookups match on the value, so callers
         * should use the constant rather than a literal.
         */
        const val BREAKING_NEWS = "Eilmeldung"
        const val NICKNAME = "Nickname"
        const val UPDATED_AT = "UpdatedAt"
        const val LAST_UPDATED_AT = "LastUpdatedAt"
        const val PUBLISHED_AT = "PublishedAt"
        const val PUBLISHED_TODAY_AT = "PublishedTodayAt"

        const val TODAY_DATE_FORMAT = "TodayDateFormat"
        const val PUBLISHED_DATE_FORMAT = "PublishedDateFormat"
        const val TEASER_DATE_FORMAT = "TeaserDateFormat"

        const val VOTE_BUTTON = "VoteButton"
        const val ADD_COMMENT = "AddComment"

        const val ALL_COMMENTS_TITLE = "AllCommentsTitle"
        const val ALL_COMMENTS = "AllComments"

        const val REPORT_COMMENT = "ReportComment"
        const val REPORT_COMMENT_TEXT = "ReportCommentText"
        const val REPORT_COMMENT_AUTHOR = "ReportCommentAuthor"
        const val REPLY_COMMENT = "ReplyComment"
        const val PARTICIPANTS = "Participants"
        const val EDIT_COMMENT_DISCLAIMER = "EditCommentDisclaimer"
        const val BEFORE_SOME_HOURS = "BeforeSomeHours"
        const val BEFORE_ONE_HOUR = "BeforeOneHour"
        /**
         * The value keeps a Plural suffix while the plurals resource is named TotalCommentCount;
         * only the mapping in UnityStringSource ties the two together.
         */
        const val TOTAL_COMMENTS_COUNT_PLURAL = "TotalCommentCountPlural"
        const val TOTAL_PARTICIPANTS = "TotalParticipants"
        const val MINUTES_COUNT = "MinuteCount"
        const val HOURS_COUNT = "HoursCount"

        const val STORY_TAGS_TITLE = "StoryTagsTitle"

        /**
         * Despite having no Count suffix, this is a plurals key and must go through
         * getQuantityString.
         */
        const val RATINGS ="RatingsTitle"
        const val RATINGS_EXPLANATION = "RatingsExplanation"
        const val POLL_SEND = "PollSend"

        const val UPDATE_LATER = "UpdateLater"

        //ads
        const val SKIP_AD = "SkipAd"
        /**
         * The value ends in _xx, matching the name of the resource it maps to.
         */
        const val SKIP_IN = "SkipIn_xx"
        const val AD_DURATION = "AdDuration_xx"

        //date
        const val TODAY = "Today"
        const val YESTERDAY = "Yesterday"

        //menu
        const val MENU_CONTACT = "MenuContact"

        //player
        const val JW_PLAYER_CC_SUBTITLE = "JWPlayerCCSubtitle"

        /**
         * Unlike the other keys, this value contains a space; it maps to a resource with a
         * different name.
         */
        const val MORE_ARTICLES = "More Articles"

        const val AUTHOR_MORE_INFO = "AuthorMoreInfo"

        //Permissions
        const val RATIONALE_LOCATION_PERMISSION = "RationaleLocationPermission"
        const val RATIONALE_STORAGE_PERMISSION = "RationaleStoragePermission"

        //Accessibility
        const val ACCESSIBILITY_YOUR_OPINION = "accessibilityYourOpinion"

        //InfoBox
        const val INFO_BOX_CLOSE = "InfoBoxClose"
        const val INFO_BOX_OPEN = "InfoBoxOpen"


    }

}
