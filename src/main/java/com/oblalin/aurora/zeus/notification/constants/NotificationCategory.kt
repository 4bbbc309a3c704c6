/*
 * Holds notification category names as compile-time string constants, with feed, comment and
 * content interactions first, then event, media, site and mention categories. Each value is
 * spelled exactly like its constant name except Must_Read. A category string therefore only
 * matches when it has the exact spelling and case.
 */
package com.oblalin.aurora.zeus.notification.constants

object NotificationCategory {
    const val Reply_To_Comment="Reply_To_Comment"
    const val Also_Replied_On_Post="Also_Replied_On_Post"
    const val Also_Replied_On_Comment="Also_Replied_On_Comment"
    const val Like_My_Comment_On_Content="Like_My_Comment_On_Content"
    const val Like_My_Reply_On_Content="Like_My_Reply_On_Content"
    const val Content_Like="Content_Like"
    const val Add_Content_Feedback="Add_Content_Feedback"
    const val My_Content_File_Post="My_Content_File_Post"
    const val My_Content_Post="My_Content_Post"
    const val My_Content_Like="My_Content_Like"
    const val Like_My_Post="Like_My_Post"
    const val Content_Approval_Response="Content_Approval_Response"

    /**
     * Many names differ by one word, such as Also_Replied_On_Post and Also_Replied_On_My_Post.
     * They are distinct strings, so each needs its own match.
     */
    const val Attendee_Delete_Notification="Attendee_Delete_Notification"
    const val Event_Update_Email_Notification="Event_Update_Email_Notification"
    const val Invitee_Notification="Invitee_Notification"
    const val RSVP_Yes_Confirmation_Notification="RSVP_Yes_Confirmation_Notification"
    const val Attendee_Response_Notification="Attendee_Response_Notification"
    const val Add_Media_To_Album="Add_Media_To_Album"
    const val Like_A_Media="Like_A_Media"
    const val Content_Notification="Content_Notification"
    const val Site_Membership_Response="Site_Membership_Response"
    const val Site_Membership_Request = "Site_Membership_Request"
    /**
     * This string is the same as NotificationContentType.Content_Approval_Request, so either
     * constant matches the same incoming value.
     */
    const val Content_Approval_Request = "Content_Approval_Request"
    const val Change_Site_Role = "Change_Site_Role"
    const val Mention_In_Content_Body = "Mention_In_Content_Body"
    const val Like_My_Media = "Like_My_Media"
    const val Replied_On_My_Liked_Comment = "Replied_On_My_Liked_Comment"
    const val Replied_On_My_Liked_Post = "Replied_On_My_Liked_Post"
    const val Mentions_Me_In_Post = "Mentions_Me_In_Post"
    const val Mentions_Me_In_Reply = "Mentions_Me_In_Reply"
    const val Like_My_Reply = "Like_My_Reply"
    const val Also_Replied_On_My_Comment = "Also_Replied_On_My_Comment"
    const val Also_Replied_On_My_Post = "Also_Replied_On_My_Post"
    const val Comments_On_My_Post_With_File = "Comments_On_My_Post_With_File"
    const val Comments_On_My_Post = "Comments_On_My_Post"
    const val Endorse_Expertise  = "Endorse_Expertise"
    /**
     * The value is lowercase "must_read", not the constant's name, so the string "Must_Read" will
     * not equal it.
     */
    const val Must_Read  = "must_read"
    /**
     * These four delete and unpublish variants are separate strings. A check for one of them will
     * not match the other three.
     */
    const val Event_Delete_Attendee_Notification="Event_Delete_Attendee_Notification"
    const val Event_Unpublish_Attendee_Notification="Event_Unpublish_Attendee_Notification"
    const val Event_Delete_Author_Organiser_Notification="Event_Delete_Author_Organiser_Notification"
    const val Event_Unpublish_Author_Organiser_Notification="Event_Unpublish_Author_Organiser_Notification"
}
