package com.oblalin.aurora.zeus.utils;

/**
 * The kind of repository call a NetworkRequest stands for. No caller sets one yet, so it names no
 * kinds.
 */
public enum RepositoryCallType {
}
