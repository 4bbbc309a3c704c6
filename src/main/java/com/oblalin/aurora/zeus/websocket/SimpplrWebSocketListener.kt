/*
 * Receives text frames from an OkHttp WebSocket and routes each one by its category or change
 * type. Activity-notification state updates and connection failures go to a buffered coroutine
 * channel that the caller reads. App-config and user-profile changes become events on the config
 * bus. Other messages that parse as notifications are forwarded to the socket-message bus,
 * increase a stored unread count and trigger a badge refresh. Each message is handled in its own
 * GlobalScope coroutine, so the order of handling across messages is not tied to the order they
 * arrive in.
 */
package com.oblalin.aurora.zeus.websocket

import com.google.gson.Gson
import com.oblalin.aurora.zeus.bus.event.AppConfigEvent
import com.oblalin.aurora.zeus.bus.event.NotificationBadgeEvent
import com.oblalin.aurora.zeus.bus.event.SocketMessageEvent
import com.oblalin.aurora.zeus.bus.eventbus.SocketMessageEventBus
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.AppConfigUpdatesEventBus
import com.oblalin.aurora.zeus.bus.eventbus.appconfig_updates.NotificationUpdateBadgeEventBus
import com.oblalin.aurora.zeus.constants.APP_CONFIG_UPDATE
import com.oblalin.aurora.zeus.constants.USER_CONFIG_UPDATE
import com.oblalin.aurora.zeus.model.WebSocket.SocketMessageModel
import com.oblalin.aurora.zeus.notification.model.NotificationBaseModel
import com.oblalin.aurora.zeus.utils.MyUtility
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SimpplrWebSocketListener : WebSocketListener() {

    /**
     * With capacity 10, once ten updates sit unread, the next send suspends its coroutine until
     * the consumer receives one.
     */
    val socketEventChannel: Channel<SocketUpdate> = Channel(10)
    val isNotification: Boolean = true

    /**
     * The socket parameter is nullable here, so a null socket simply skips the greeting frame.
     */
    override fun onOpen(socket: WebSocket?, response: Response) {
        socket?.send("Connection opened")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Launching a coroutine lets the suspending channel send wait without blocking the OkHttp
        // thread that delivers frames.
        GlobalScope.launch {
            var baseModel: NotificationBaseModel? = null
            try {
                // The text is parsed once here only to inspect its category and details; a parse
                // failure lands in the catch below.
                val socketMessageModel = Gson().fromJson(text, SocketMessageModel::class.java)

                // Messages without a valid category are dropped with no output.
                if (MyUtility.isValidString(socketMessageModel.category)) {
                    when {
                        // Only this category reaches the channel, and it carries the raw text so
                        // the consumer parses it itself.
                        socketMessageModel.category.equals("Update_Activity_Notification_State") -> {
                            socketEventChannel.send(SocketUpdate(text = text))
                        }

                        // The branches are tested in order, so a message with the activity
                        // category never reaches the change-type checks.
                        socketMessageModel.details.changeType == "app-config" -> {
                            val appConfigEvent = AppConfigEvent()
                            appConfigEvent.setiEventType(APP_CONFIG_UPDATE)
                            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent)
                        }


                        // This branch uses the same bus and event class as app-config and differs
                        // only in the event type.
                        socketMessageModel.details.changeType == "user-profile" -> {
                            val appConfigEvent = AppConfigEvent()
                            appConfigEvent.setiEventType(USER_CONFIG_UPDATE)
                            AppConfigUpdatesEventBus.getBusInstance().sendEvent(appConfigEvent)
                        }

                        else -> {
                            // The same text is parsed again as a notification model and forwarded
                            // only when its category maps to a valid notification type.
                            if (MyUtility.isValidString(text)) {
                                baseModel = Gson().fromJson(text, NotificationBaseModel::class.java)
                                if (baseModel != null && MyUtility.isValidString(
                                        MyUtility.getNotificationType(
                                            baseModel.category
                                        )
                                    )
                                ) {
                                    val iEventType = SocketMessageEvent()
                                    iEventType.message = text
                                    SocketMessageEventBus.getBusInstance().sendEvent(iEventType)

                                    val notificationUpdateEvent = NotificationBadgeEvent()
                                    notificationUpdateEvent.isBadgeUpdated =
                                        true
                                    // Locking on the class object makes the read, increment and
                                    // save one step across concurrent coroutines and all listener
                                    // instances. For example, a stored count of 3 with two
                                    // messages arriving together becomes 5, not 4.
                                    synchronized(SimpplrWebSocketListener::class.java) {
                                        var notificationsCount =
                                            SharedPreferencesManager.getNotificationCount()
                                        notificationsCount++
                                        SharedPreferencesManager.saveNotificationCount(
                                            notificationsCount
                                        )
                                    }
                                    // The badge event is sent after the count is saved, so badge
                                    // listeners read the new value.
                                    NotificationUpdateBadgeEventBus.getBusInstance()
                                        .sendEvent(notificationUpdateEvent)
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // On any failure the message is only logged; it is lost and nothing reaches the
                // channel.
                ex.printStackTrace()
            }
        }
    }

    /**
     * Answers the server's close with the normal status and closes the channel, so consumers
     * iterating it finish. Later sends to the closed channel throw, and those exceptions are
     * caught.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        try {
            webSocket.close(WebSocketManager.NORMAL_CLOSURE_STATUS, null)
            socketEventChannel.close()
        }catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        // Failures travel through the same channel as text updates, carried in the exception
        // field.
        GlobalScope.launch {
            try {
                // If the channel is already closed, this send throws and the failure is only
                // logged.
                socketEventChannel.send(SocketUpdate(exception = t))
            }catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
