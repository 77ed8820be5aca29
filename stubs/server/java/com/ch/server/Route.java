package com.ch.server;

/**
 * Server stand-in: the operation behind one path. It returns the answer: a String is sent as it
 * is, anything else (a Map, a List, a row) is written as JSON. {@link Ops} makes the usual ones.
 */
public interface Route {
    Object handle(Req req, Store store) throws Exception;
}
