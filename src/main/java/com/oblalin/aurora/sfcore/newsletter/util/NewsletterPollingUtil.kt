/*
 * Keeps a repeating main-thread timer that writes the newsletter polling used time through
 * SharedPreferencesManager at start and on every tick; startNewsletterPolling builds the Handler
 * and a self-rescheduling Runnable, and stopNewsletterPolling cancels all pending posts on the
 * current Handler.
 */
package com.oblalin.aurora.sfcore.newsletter.util

import android.os.Handler
import android.os.Looper

import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager

import java.util.Random

object NewsletterPollingUtil {
    var newsletterPolling : Handler? = null
    var runnable : Runnable? = null
    var newsletterPollingStarted = false

    var newsletterPollingObserverInitlized = false
    fun startNewsletterPolling(isTrue : Boolean){
        // Repeat calls are ignored unless isTrue is passed; stop runs before the Handler is
        // replaced so the old Handler's posts are cancelled.
        if (!newsletterPollingStarted || isTrue) {
            // Declare the Handler

            stopNewsletterPolling()

            newsletterPolling = Handler(Looper.getMainLooper())

            // Declare the Runnable

            newsletterPollingStarted = true
            runnable = Runnable {
                // Code to be executed at regular intervals
                val randomDelay = Random().nextInt(3) + 4 // Generates a random number between 4 and 6 seconds
                SharedPreferencesManager.getInstance().setNewsletterPollingUsedTime()
                // Reschedules itself, so ticks continue until stop removes them.
                runnable?.let { newsletterPolling?.postDelayed(it, (randomDelay * 1000).toLong()) }
            }
            // Schedule the first run after 5 seconds
            SharedPreferencesManager.getInstance().setNewsletterPollingUsedTime()
            runnable?.let { newsletterPolling?.postDelayed(it, (5 * 1000).toLong()) }
        }
    }
    fun stopNewsletterPolling(){
        if(newsletterPolling != null && newsletterPollingStarted) {
            newsletterPolling?.removeCallbacksAndMessages(null)
            newsletterPollingStarted = false
        }

    }

}
