/*
 * Dispatches __tcfapi calls by command name and accepts only apiVersion 2. GET_TC_DATA and
 * ADD_EVENT_LISTENER run as tasks started through j_2.D, while PING answers at once from
 * PrivacyState.defaultConfig. REMOVE_EVENT_LISTENER goes to a shared static handler. Unknown
 * versions or commands are only logged, and the listener is never called.
 */
package com.selmemex.mobilesdk;

import common.PrivacyState;

import androidx.annotation.Keep;

import bi.j_2;

import com.selmemex.mobilesdk.model.TcfApiCommand;
import com.selmemex.mobilesdk.model.tcfcommands.EventStatusListenerCommandHandler;
import com.selmemex.mobilesdk.model.tcfcommands.PingReturnHandler;

import tcf.GetTcDataTask;
import tcf.AddEventListenerTask;

import java.util.logging.Logger;

import pg.c0;

import logging.LogUtils;

import yi.o_2;

/**
 * Entry point for TCF API (__tcfapi) commands.
 */
public final class LRPrivacyManagerKt {

    /**
     * Every call shares this one static instance, so removals act on a single handler.
     */
    public static final EventStatusListenerCommandHandler
    eventStatusListenerHandler = new EventStatusListenerCommandHandler();

    @Keep
    public static final void
    __tcfapi(String command, int apiVersion, Object listener, Object parameter) {
        j_2.l(command, "command");

        // Any other version, for example 1, returns after logging and before any command is
        // examined.
        if (apiVersion != 2) {
            Logger logger = Logger.getLogger("__tcfapi");
            j_2.k(logger, "getLogger(\"__tcfapi\")");
            LogUtils.error(logger, "__tcfapi Unknown apiVersion.");
            return;
        }

        if (j_2.a(command, TcfApiCommand.GET_TC_DATA.getCommandName())) {
            j_2.D(c0.a(o_2.a), null,
                    0, new GetTcDataTask(listener, parameter, null), 3);
        } else if (j_2.a(command, TcfApiCommand.PING.getCommandName())) {
            // PING runs synchronously on the calling thread, unlike the task-based commands.
            new PingReturnHandler().executeCommand(listener, PrivacyState.defaultConfig);
        } else if (j_2.a(command, TcfApiCommand.ADD_EVENT_LISTENER.getCommandName())) {
            j_2.D(c0.a(o_2.a), null,
                    0, new AddEventListenerTask(apiVersion, listener, null), 3);
        } else if (j_2.a(command, TcfApiCommand.REMOVE_EVENT_LISTENER.getCommandName())) {
            eventStatusListenerHandler.removeListener(apiVersion, listener, parameter);
        } else {
            Logger logger = Logger.getLogger("__tcfapi");
            j_2.k(logger, "getLogger(\"__tcfapi\")");
            LogUtils.error(logger, "__tcfapi Unknown command.");
        }
    }
}
