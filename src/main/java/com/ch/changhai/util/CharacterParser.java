package com.ch.changhai.util;

import android.icu.text.Transliterator;

/**
 * Spells Chinese text in pinyin (without tones), for sorting names by their letters; other
 * characters stay as they are.
 */
public class CharacterParser {

    private static CharacterParser instance;
    private final Transliterator toPinyin;

    private CharacterParser() {
        toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /** The text's pinyin, syllables run together ("北京" gives "beijing"); null for null. */
    public String getSelling(String chs) {
        if (chs == null) {
            return null;
        }
        return toPinyin.transliterate(chs).replace(" ", "").toLowerCase();
    }
}
