/*
 * Scans a file's bytes for known patterns and returns the first matching ThreatSignature, or null
 * when nothing matches, the file is skipped by extension, or it can't be read. Two static lists of
 * ThreatSignature entries are built when the class loads, and each hex pattern is turned into a
 * String by hexToString. scanFile reads only contentRules. It filters by extension first, then
 * streams the file through the shared readBuffer into a local window twice that size, and searches
 * each window state with ByteSearch.indexOf. The window keeps up to one chunk from the previous
 * read, so a pattern lying across a chunk edge still shows up in a single search.
 */
package virus.scan;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import util.ByteSearch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static fields and static methods, so callers use it without an instance, and all of
 * them see the same lists and read buffer.
 */
public final class VirusScanner {
    /**
     * Chunk buffer that every scanFile call reads into; being public and static, one array serves
     * every caller. Its length of 4096 sets the chunk size, and scanFile sizes its window at twice
     * this, 8192, so changing the length here resizes both the chunks and the window.
     */
    public static byte[] readBuffer = new byte[4096];
    /**
     * Entries take a name, a hex-derived string as the second argument and an empty third
     * argument, which is the reverse of the layout in contentRules. Several names repeat across
     * entries, so one name can stand for more than one string. Each hexToString call runs during
     * class initialization, so one malformed hex entry here makes the whole class fail to load
     * with an ExceptionInInitializerError.
     */
    public static List<ThreatSignature> packageRules = Arrays.asList(

            new ThreatSignature(
                    "Android/Arspam",
                    hexToString("61 6c 41 72 61 62 69 79 79 61 68"),
                    "" ),
            new ThreatSignature(
                    "Android/BaseBridge A",
                    hexToString("63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 62 61 74 74 65 72 79"),
                    "" ),
            new ThreatSignature(
                    "Android/Bgyoulu A",
                    hexToString("42 67 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/CallAccepter.A",
                    hexToString("41 74 74 61 63 6b 41 6e 64 72 6f 69 64" ),
                    "" ),

            new ThreatSignature(
                    "Android/Carotap A",
                    hexToString("63 6f 6d 2e 63 61 72 72 6f 74 61 70 70 2e 73 6d 73 73 70 79 70 72 6f" ),
                    "" ),
            new ThreatSignature(
                    "Android/Carotap B",
                    hexToString("63 6f 6d 2e 63 61 72 72 6f 74 61 70 70 2e 73 6d 73 73 70 79 66 72 65 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Crusewin A",
                    hexToString("6d 6d 73 32 39"),
                    "" ),
            new ThreatSignature(
                    "Android/Crusewin B",
                    hexToString("66 6c 61 73 68 70 32 39"),
                    "" ),
            new ThreatSignature(
                    "Android/Crusewin C",
                    hexToString("66 6c 61 73 68 73 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Droisnake A",
                    hexToString("61 6e 64 72 6f 69 64 6f 73 2e 64 72 6f 69 73 6e 61 6b 65 2e 61" ),
                    "" ),
            new ThreatSignature(
                    "Android/Fakeplayer A",
                    hexToString("6f 72 67 2e 6d 65 2e 61 6e 64 72 6f 69 64 61 70 70 6c 69 63 61 74 69 6f 6e 31" ),
                    "" ),
            new ThreatSignature(
                    "Android/Foncy",
                    hexToString("53 75 69 43 6f 6e 46 6f" ),
                    "" ),
            new ThreatSignature(
                    "Android/FakeDefender",
                    hexToString("4c 61 62 65 6c 52 65 61 64 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Geinimi A",
                    hexToString("63 6f 6d 2e 64 73 65 66 66 65 63 74 73 2e 4d 6f 6e 6b 65 79 4a 75 6d 70 32" ),
                    "" ),
            new ThreatSignature(
                    "Android/Geinimi A",
                    hexToString("63 6f 6d 2e 73 77 61 6d 70 79 2e 73 65 78 70 6f 73" ),
                    "" ),
            new ThreatSignature(
                    "Android/Geinimi A",
                    hexToString("63 6f 6d 2e 63 6f 6d 70 75 74 65 72 74 69 6d 65 63 6f 2e 61 6e 64 72 6f 69 64 2e 61 6c 69 65 6e 73 70 72 65 73 69 64 65 6e 74" ),
                    "" ),
            new ThreatSignature(
                    "Android/Logkare A",
                    hexToString("53 65 72 76 69 63 63 65"),
                    "" ),
            new ThreatSignature(
                    "Android/Notcompatible A",
                    hexToString("63 6f 6d 2e 53 65 63 75 72 69 74 79 2e 55 70 64 61 74 65" ),
                    "" ),
            new ThreatSignature(
                    "Android-Elite-Virus A",
                    hexToString("63 6f 6d 2e 65 6c 69 74 65 2e 4d 61 69 6e 41 63 74 69 76 69 74 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan Tascudap A",
                    hexToString("63 6f 6d 2e 67 6f 6f 67 6c 65 2e 74 68 65 6d 65 73 2e 70 72 6f 76 69 64 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Spitmo",
                    hexToString("6f 72 67 2e 61 6e 64 72 6f 69 64 2e 73 79 73 74 65 6d" ),
                    "" ),
            new ThreatSignature(
                    "Android/BlitzForce A",
                    hexToString("63 6f 6d 2e 62 6c 69 74 7a 66 6f 72 63 65 2e 6d 61 73 73 61 64 61" ),
                    "" ),
            new ThreatSignature(
                    "EICAR Virus Signature or EICAR Virus Test",
                    hexToString("70 72 75 65 62 61 74 75 61 6e 74 69 76 69 72 75 73" ),
                    "" ),
            new ThreatSignature(
                    "Android/BaseBridge C",
                    hexToString("63 6f 6d 2e 6b 65 6a 69 2e 75 6e 63 6c 65 61 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/BaseBridge",
                    hexToString("63 6f 6d 2e 64 72 6f 69 64 68 65 6e 2e 64 75 63 6b" ),
                    "" ),
            new ThreatSignature(
                    "Android/Boxer",
                    hexToString("63 6f 6d 2e 64 65 70 6f 73 69 74 6d 6f 62 69 2e 4d 61 69 6e" ),
                    "" ),
            new ThreatSignature(
                    "Android/Crusewind",
                    hexToString("63 6f 6d 2e 66 6c 61 73 68 70 2e 46 6c 61 73 68 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Crusewind",
                    hexToString("63 6f 6d 2e 66 6c 61 73 68 70 2e 64 61 74 61 2e 50 68 6f 6e 65 44 61 74 61 4d 61 6e 61 67 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/DogoWar",
                    hexToString("63 6f 6d 2e 64 6f 67 62 69 74 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/DroidDeluxe",
                    hexToString("63 6f 6d 2e 70 6f 63 6b 65 74 6c 75 78 75 73 2e 72 65 63 6f 76 65 72 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/DroidDream",
                    hexToString("63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 70 72 6f 76 69 64 65 72 73 2e 64 6f 77 6e 6c 6f 61 64 73 6d 61 6e 61 67 65 72 2e 63" ),
                    "" ),
            new ThreatSignature(
                    "Android/DroidDreamLight",
                    hexToString("63 6f 6d 2e 70 61 73 73 69 6f 6e 74 65 61 6d 2e 6c 69 67 68 74 64 64" ),
                    "" ),
            new ThreatSignature(
                    "Android/DroidDream",
                    hexToString("63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 72 6f 6f 74 2e 53 65 74 74 69 6e 67" ),
                    "" ),
            new ThreatSignature(
                    "Android/DroidKungfu",
                    hexToString("63 6f 6d 2e 67 6f 6f 67 6c 65 2e 73 73 65 61 72 63 68 2e 53 65 61 72 63 68 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/DroidKungfu2",
                    hexToString("63 6f 6d 2e 74 75 74 75 73 77 2e 6f 6e 65 6b 65 79 76 70 6e" ),
                    "" ),
            new ThreatSignature(
                    "Android/DroidKungfu.3",
                    hexToString("63 6f 6d 2e 67 6f 6f 67 6c 65 2e 73 73 65 61 72 63 68 2e 53 65 61 72 63 68 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Ewalls.B",
                    hexToString("63 6f 6d 2e 6a 61 63 6b 65 65 79 2e 65 57 61 6c 6c 70 61 70 65 72 73 2e 67 75 6e 64 61 6d" ),
                    "" ),
            new ThreatSignature(
                    "Android/Ewalls",
                    hexToString("63 6f 6d 2e 6a 61 63 6b 65 65 79 2e 65 57 61 6c 6c 70 61 70 65 72 73 2e 63 61 72 74 6f 6f 6e 5f 68 65 6c 6c 6f 5f 6b 69 74 74 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/Foncy.B",
                    hexToString("6f 72 67 2e 65 61 70 70 2e 4d 61 67 69 63 53 4d 53 41 63 74 69 76 69 74 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/Foncy.C",
                    hexToString("6f 72 67 2e 6c 6f 6b 79 2e 4d 61 67 69 63 53 4d 53 41 63 74 69 76 69 74 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/Foncy",
                    hexToString("63 6f 6d 2e 6d 61 67 69 63 73 6d 73 2e 6f 77 6e 2e 4d 61 67 69 63 53 4d 53 41 63 74 69 76 69 74 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/GGTracker",
                    hexToString("74 34 74 2e 70 6f 77 65 72 2e 6d 61 6e 61 67 65 6d 65 6e 74 2e 61 63 74 69 76 69 74 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/GingerMaster",
                    hexToString("63 6f 6d 2e 69 67 61 6d 65 70 6f 77 65 72 2e 61 70 70 6d 61 73 74 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/GoldDream",
                    hexToString("63 6f 6d 2e 47 6f 6c 64 44 72 65 61 6d 2e 7a 6a" ),
                    "" ),
            new ThreatSignature(
                    "Android/HippoSMS.B",
                    hexToString("63 6f 6d 2e 6b 75 36 2e 61 6e 64 72 6f 69 64 2e 76 69 64 65 6f 62 72 6f 77 73 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Hongtoutou",
                    hexToString("63 6f 6d 2e 78 78 78 2e 79 79 79 2e 4d 79 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Logastrod",
                    hexToString("63 6f 6d 2e 70 61 76 65 6c 2e 6e 65 77 6d 6f 64 75 6c 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Lovetrap",
                    hexToString("6d 75 6a 65 65 2e 52 65 61 64 50 6f 72 74 61 6c 2e 63 6f 6e 6e 6d 67 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Moghava",
                    hexToString("63 6f 6d 2e 4d 6f 67 68 61 76 61" ),
                    "" ),
            new ThreatSignature(
                    "Android/NickySpy",
                    hexToString("63 6f 6d 2e 6e 69 63 6b 79 2e 6c 79 79 77 73 2e 78 6d 61 6c 6c" ),
                    "" ),
            new ThreatSignature(
                    "Android/Ozotshielder.B",
                    hexToString("63 6f 6d 2e 6a 78 2e 61 64" ),
                    "" ),
            new ThreatSignature(
                    "Android/Ozotshielder.C",
                    hexToString("63 6f 6d 2e 6b 6d 2e 4d 61 69 6e 41 63 74 69 76 69 74 79" ),
                    "" ),
            new ThreatSignature(
                    "Android/Ozotshielder",
                    hexToString("63 6f 6d 2e 6b 6d 2e 63 68 61 72 67 65 2e 43 68 61 72 67 65 55 74 69 6c" ),
                    "" ),
            new ThreatSignature(
                    "Android/Plankton.B",
                    hexToString("63 6f 6d 2e 70 6c 61 6e 6b 74 6f 6e 2e 64 65 76 69 63 65 2e 61 6e 64 72 6f 69 64 2e 73 65 72 76 69 63 65 2e 41 6e 64 72 6f 69 64 4d 44 4b 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Plankton.C",
                    hexToString("63 6f 6d 2e 70 6c 61 6e 6b 74 6f 6e 2e 64 65 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/RogueSPPush",
                    hexToString("63 6f 6d 2e 67 6f 31 30 38 2e 6c 69 63 2e 75 74 69 6c 2e 53 6d 73 52 65 63 65 69 76 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/SMSHider",
                    hexToString("6a 2e 53 4d 53 48 69 64 65 72 2e 4d 79 49 6e 66 6f 72 6d 61 74 69 6f 6e" ),
                    "" ),
            new ThreatSignature(
                    "Android/SMSSend",
                    hexToString("6f 72 67 2e 6d 65 2e 61 6e 64 72 6f 69 64 61 70 70 6c 69 63 61 74 69 6f 6e 31 2e 4d 6f 76 69 65 50 6c 61 79 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/SndApps",
                    hexToString("63 6f 6d 2e 61 6e 64 2e 73 6e 64 2e 4e 6f 74 69 66 69 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/SndApps",
                    hexToString("63 6f 6d 2e 61 6e 64 2e 73 6e 64 2e 4d 6f 73 71 75 69 74 6f 53 6f 75 6e 64 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Spy32",
                    hexToString("63 6f 6d 2e 61 6e 64 72 6f 69 64 2e 6d 61 69 6e 2e 4d 61 69 6e 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Wat",
                    hexToString("63 6f 6d 2e 69 6e 63 6f 72 70 6f 72 61 74 65 61 70 70 73 2e 77 61 6c 6b 74 65 78 74 2e 4c 69 63 65 6e 73 65 43 68 65 63 6b" ),
                    "" ),
            new ThreatSignature(
                    "Android/YZHCSMS.B",
                    hexToString("44 61 65 6d 6f 6e 2e 50 72 6f 74 6f 63 6f 6c 2e 52 65 67 48 74 74 70" ),
                    "" ),
            new ThreatSignature(
                    "Android/YZHCSMS",
                    hexToString("44 61 65 6d 6f 6e 2e 53 65 72 76 69 63 65 2e 52 65 72 76 69 63 65 48 74 74 70" ),
                    "" ),
            new ThreatSignature(
                    "Android/YZHCSMS",
                    hexToString("44 61 65 6d 6f 6e 2e 53 65 72 76 69 63 65 2e 53 4d 53 4f 62 73 65 72 76 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Zitmo",
                    hexToString("63 6f 6d 2e 73 79 73 74 65 6d 73 65 63 75 72 69 74 79 36 2e 67 6d 73" ),
                    "" ),
            new ThreatSignature(
                    "Android/Zsone",
                    hexToString("63 6f 6d 2e 6d 6a 2e 69 43 61 6c 65 6e 64 61 72 2e 53 6d 73 52 65 63 65 69 76 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan AsiaHitGroup",
                    hexToString("76 6e 2e 73 6f 6c 61 72 6a 73 63 2e 66 61 6b 65 61 64 73 2e 53 68 6f 77 41 64 73 53 65 72 76 69 63 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan AsiaHitGroup",
                    hexToString("64 75 79 2e 76 61 6e 2e 64 61 6f 2e 71 72 63 6f 64 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan AsiaHitGroup",
                    hexToString("63 6f 6d 2e 76 61 72 76 65 74 2e 62 61 72 63 6f 64 65 72 65 61 64 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan AsiaHitGroup",
                    hexToString("63 6f 6d 2e 6d 61 7a 69 61 6f 2e 61 6c 61 72 6d" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan AsiaHitGroup",
                    hexToString("63 6f 6d 2e 6d 61 67 69 61 6f 6d 61 74 64 61 79 2e 65 64 69 74 69 6d 61 67 65" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan AsiaHitGroup",
                    hexToString("63 6f 6d 2e 6d 61 7a 69 61 6f 2e 73 70 65 65 64 74 65 73 74" ),
                    "" ),
            new ThreatSignature(
                    "Android/Trojan AsiaHitGroup SMS",
                    hexToString("63 6f 6d 2e 72 75 7a 69 61 6e 2e 65 78 70 6c 6f 72 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/Adware AsiaHitGroup",
                    hexToString("63 6f 6d 2e 6f 66 66 65 72 2e 66 6c 61 73 68 63 61 6c 6c" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("63 6f 6d 2e 66 6c 65 65 65 69 73 68 65 69 2e 65 72 61 62 6c 61 64 6d 6f 75 6e 73 65 6d" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("63 6f 6d 2e 73 6f 66 74 6d 75 69 69 75 72 6b 65 74 2e 63 6c 65 61 6e 65 72 66 6f 72 61 6e 64 72 6f 69 64" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("63 6f 6d 2e 65 78 70 6a 68 76 6a 68 65 72 74 73 6f 66 74 2e 62 65 73 74 72 61 6d 62 6f 6f 73 74 65 72" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("67 6f 74 6f 76 2e 67 61 6d 65 73 2e 74 6f 70 70 72 6f" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("73 6c 6f 74 73 2e 66 6f 72 67 61 6d 65 2e 76 75 6c" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("63 6f 6d 2e 62 75 63 68 6f 6c 72 65 67 61 75 6d 2e 68 61 6d 70 65 6c 70 61" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("63 6f 6d 2e 70 65 72 69 64 65 73 75 72 61 6d 61 6e 74 2e 77 6f 72 6c 64 6e 65 77 73" ),
                    "" ),
            new ThreatSignature(
                    "Android/TrojanDropper Agent BKY",
                    hexToString("63 6f 6d 2e 70 65 72 69 64 65 73 75 72 72 72 61 6d 61 6e 74 2e 77 6f 72 6c 64 6e 65 77 73" ),
                    "" )

    );
    /**
     * Patterns that scanFile searches for, read through threatsRule.pattern on every call, so
     * replacing this public field changes what later scans match. Each entry has an empty second
     * argument and a hex-derived third one. Order matters: within one window, scanFile returns the
     * first entry in this list that matches, not the entry whose bytes appear earliest in the
     * file. Some hex strings contain 00 and other control bytes, which hexToString keeps as chars
     * with those codes.
     */
    public static List<ThreatSignature> contentRules = Arrays.asList(
            new ThreatSignature(
                    "EICAR Virus Signature or EICAR Virus Test",
                    "",
                    hexToString("58 35 4f 21 50 25 40 41 50 5b 34 5c 50 5a 58 35 34 28 50 5e 29 37 43 43 29 37 7d 24 45 49 43 41 52 2d 53 54 41 4e 44 41 52 44 2d 41 4e 54 49 56 49 52 55 53 2d 54 45 53 54 2d 46 49 4c 45 21 24 48 2b 48 2a" ) ),
            new ThreatSignature(
                    "Android/Trojan Kmin",
                    "",
                    hexToString("26 54 3d 30 00 05 26 74 70 3d 32 00 26 68 74 74 70 3a 2f 2f 73 75 2e 35 6b 33 67 2e 63 6f 6d 2f 70 6f 72 74 61 6c 2f 6d 2f 63 35 2f 30 2e 61 73 68 78 3f 00" ) ),
            new ThreatSignature(
                    "Android/Trojan Kmin",
                    "",
                    hexToString("67 65 74 48 74 74 70 4a 73 6f 6e 00 26 68 74 74 70 3a 2f 2f 73 75 2e 35 6b 33 67 2e 63 6f 6d 2f 70 6f 72 74 61 6c 2f 6d 2f 63 35 2f 33 2e 61 73 68 78 3f 00 05 26 6e 74 32 3d 00 04 75 72 6c 3d 00 0c 72 65 73 70 6f 6e 73 65 43 6f 64 65 00 0f 67 65 74 52 65 73 70 6f 6e 73 65 43 6f 64 65 00" ) ),
            new ThreatSignature(
                    "Android/Trojan Kmin",
                    "",
                    hexToString("68 74 74 70 3a 2f 2f 73 75 2e 35 6b 33 67 2e 63 6f 6d 2f 70 6f 72 74 61 6c 2f 6d 2f 63 35 2f 30 2e 61 73 68 78 3f" ) ),
            new ThreatSignature(
                    "Android/Trojan Rooter",
                    "",
                    hexToString("67 65 74 49 4d 53 49 0f 67 65 74 53 75 62 73 63 72 69 62 65 72 49 64 0e 70 72 65 70 61 72 65 52 61 77 46 69 6c 65 12 72 61 67 65 61 67 61 69 6e 73 74 74 68 65 63 61 67 65 07 70 72 6f 66 69 6c 65 1a 4c 63 6f 6d 2f 61 6e 64 72 6f 69 64 2f 72 6f 6f 74 2f 53 65 74 74 69 6e 67 3b 04 5a 4c 4c 4c 0e 67 65 74 52 61 77 52 65 73 6f 75 72 63 65 02 62 31" ) ),
            new ThreatSignature(
                    "Android/Trojan GMaster",
                    "",
                    hexToString("69 6e 67 65 72 62 72 65 61 6b 2c 20 73 64 20 63 61 72 64 20 75 6e 6d 6f 75 6e 74 65 64 0a 43 61 74 63 68 20 6e 75 6c 6c 0e 43 6f 6e 74 65 6e 74 2d 4c 65 6e 67 74 68 0f 43 6f 6e 74 65 6e 74 4c 65 6e 67 74 68 3a 20 0e 43 72 65 61 74 65 20 54 69 6d 65 72 3a 20 31" ) ),
            new ThreatSignature(
                    "Android/Trojan Plangton A",
                    "",
                    hexToString("23 61 6e 64 72 6f 69 64 2e 69 6e 74 65 6e 74 2e 62 72 6f 77 73 65 72 2e 53 45 54 5f 48 4f 4d 45 50 41" ) ),
            new ThreatSignature(
                    "Android/Trojan Plangton B",
                    "",
                    hexToString("2c 68 74 74 70 3a 2f 2f 77 77 77 2e 61 70 70 65 72 68 61 6e 64 2e 63 6f 6d 2f 50 72 6f 74 6f 63 6f 6c 47 57 2f 70 72 6f 74 6f 63" ) ),
            new ThreatSignature(
                    "Android/Trojan Boxer.SMS",
                    "",
                    hexToString("41 43 54 49 56 41 54 45 44 5f 55 52 4c 00 14 41 43 54 49 56 49 54 59 5f 52 45 41 44 5f 4f 46 46 45 52 54 00 0a 41 4c 5a 48 49 52 5f 4d 43 43 00 0a 41 4e 47 4c 49 41 5f 4d 43 43 00 12 41 50 50 5f 4e 41 4d 45 5f 50 41 52 41 4d 45 54 45 52 00 0a 41 52 41 56 49 41 5f 4d 43 43 00 0d 41 52 47 45 4e 54 49 4e 41 5f 4d 43 43 00 0b 41 52 4d 45 4e 49 41 5f 4d 43 43 00 0b 41 56 53 54 52 49 41 5f 4d 43 43 00 06 41 5a 5f 4d 43 43 00 1b 41 63 74 69 76 61 74 69 6f 6e 44 6f 6e 65 41 63 74 69 76 69 74 79 2e 6a 61 76 61 00 15 41 63 74 69 76 61 74 69 6f 6e 53 63 68 65 6d 65 2e 6a 61 76 61 00 15 41 63 74 69 76 61 74 6f 72 5f 70 72 65 66 65 72 65 6e 63 65 73 00 0a 42 45 4c 47" ) ),
            new ThreatSignature(
                    "Android/Trojan SMS",
                    "",
                    hexToString("6c 6f 61 64 2d 63 65 6e 74 65 72 2e 72 75" ) ),
            new ThreatSignature(
                    "Android/Trojan Fake iMessage A",
                    "",
                    hexToString("48 75 4c 75 57 61 20 54 65 61 6d" ) ),
            new ThreatSignature(
                    "Android/Trojan Fake iMessage B",
                    "",
                    hexToString("41 6e 64 72 6f 69 64 20 76 65 72 73 69 6f 6e 20 6f 66 20 69 4d 65 73 73 61 67 65" ) ),
            new ThreatSignature(
                    "Android/Trojan Oldboot A",
                    "",
                    hexToString("67 65 74 42 61 6b 53 79 73 49 6e 66 6f" ) ),
            new ThreatSignature(
                    "Android/Trojan Oldboot B",
                    "",
                    hexToString("30 39 30 2f 69 6e 73 74 61 6c 6c 61 70 70 2e 64 6f" ) ),
            new ThreatSignature(
                    "Android/Trojan Zdtpay",
                    "",
                    hexToString("4c 63 6f 6d 2f 7a 64 74 70 61 79 2f 4d 61 69 6e 41 63 74 69 76 69 74 79 3b 00" ) ),
            new ThreatSignature(
                    "Android/Kuguo A",
                    "",
                    hexToString("4c 63 6f 6d 2f 6b 75 67 75 6f 2f 61 64 2f 50 75 73 68 41 64 73 4d 61 6e 61 67 65 72 3b 00" ) ),
            new ThreatSignature(
                    "Android/Kuguo B",
                    "",
                    hexToString("4c 63 6f 6d 2f 6b 75 67 75 6f 2f 61 64 2f 4b 75 67 75 6f 41 64 73 4d 61 6e 61 67 65 72 3b 00" ) ),
            new ThreatSignature(
                    "Android/Kuguo C",
                    "",
                    hexToString("4c 63 6f 6d 2f 6b 75 67 75 6f 2f 70 75 73 68 2f 50 75 73 68 41 64 73 4d 61 6e 61 67 65 72 3b 00" ) ),
            new ThreatSignature(
                    "Android/Kuguo D",
                    "",
                    hexToString("4c 63 6f 6d 2f 6b 75 67 75 6f 2f 61 2f 62 3b 00" ) ),
            new ThreatSignature(
                    "Android/Kuguo E",
                    "",
                    hexToString("63 6f 6d 2e 6b 75 67 75 6f 2e 70 75 73 68 2e 4d 61 69 6e 41 63 74 69 76 69 74 79 00" ) ),
            new ThreatSignature(
                    "Android/Smspacem",
                    "",
                    hexToString("62 69 6f 66 61 63 74 69 6f 6e 2e 6e 6f 2d 69 70 2e 62 69 7a" ) )
    );
    /**
     * Entries are compared with an extension that scanFile has already lowercased, so they must be
     * written in lowercase. A file named clip.MP4 matches mp4 and returns null without being
     * opened. Arrays.asList gives a fixed-size list, so add or remove entries in this source
     * rather than at runtime, where add throws UnsupportedOperationException.
     */
    public static final List<String> skippedExtensions = Arrays.asList("jpg",
            "png",
            "mov",
            "mp3",
            "wav",
            "mp4"
    );

    // Reads the file chunk by chunk and returns the first content rule found in the file, or null.
    // Each chunk is searched together with the chunk before it, so matches across chunk edges are found.
    public static ThreatSignature scanFile( File file ) {
        // The extension comes from the text of the file's URI, not from its contents. Lowercasing
        // it makes the lookup below case-insensitive.
        String extension = MimeTypeMap.getFileExtensionFromUrl( Uri.fromFile( file ).toString() ).toLowerCase();
        // This filter runs before the file is opened, so a file with a skipped extension is never
        // read, whatever bytes it holds.
        if ( skippedExtensions.contains( extension ) ) {
            // This null is the same result as a scanned file with no match, so callers can't tell
            // a skipped file from a clean one.
            return null;
        }

        // Clears the shared buffer of bytes left by an earlier call; each chunk copies out only
        // the first read bytes of it.
        Arrays.fill( readBuffer, ( byte ) 0 );
        // Window of 8192 bytes, room for one full carried chunk plus one new chunk. Since carried
        // and read are each at most 4096, filled never passes this length and the copies stay in
        // bounds.
        byte[] window = new byte[readBuffer.length * 2];
        // Count of bytes at the front of window kept from earlier chunks; it is zero before the
        // first read.
        int carried = 0;
        // Try-with-resources closes the stream on every exit, including the early return on a
        // match and a thrown IOException.
        try ( FileInputStream fileInputStream = new FileInputStream( file ) ) {
            // Byte count of the latest read, or -1 once the stream ends.
            int read;
            // read may return fewer than 4096 bytes before the file ends. The loop stops only on
            // -1, and any count up to 4096 fits after the carried bytes.
            while ( ( read = fileInputStream.read( readBuffer ) ) != -1 ) {
                // Places the new bytes right after the carried ones, so the window holds a run of
                // the file's bytes in file order.
                System.arraycopy( readBuffer, 0, window, carried, read );
                // For example, the first full chunk gives filled 4096, and the second gives 4096 +
                // 4096 = 8192.
                int filled = carried + read;
                // When the window is full it is searched in place. Otherwise a copy trimmed to
                // filled is searched, so stale bytes past that point, left from earlier rounds,
                // can't produce a match. For example, a final 1808-byte read after a 4096-byte
                // carry gives a 5904-byte copy, and a new array is allocated each time the window
                // isn't full.
                byte[] view = filled == window.length ? window : Arrays.copyOf( window, filled );
                // Every content rule is tested against the whole view each round. The carried part
                // is therefore searched a second time, once as the new chunk and once as the front
                // of the next window.
                for ( ThreatSignature threatsRule : contentRules ) {
                    // A result of -1 is taken to mean the pattern is absent, and any other index
                    // counts as a match.
                    if ( ByteSearch.indexOf( view, threatsRule.pattern ) != -1 ) {
                        // Returns the first rule in list order that matches in this window, and
                        // later chunks of the file are never read.
                        return threatsRule;
                    }
                }
                // Keeps at most the last 4096 bytes for the next round; when less has been read,
                // as in a 1000-byte file, all filled bytes are kept. A pattern split across two
                // chunks is found as long as it fits in the carried bytes plus the next chunk.
                carried = Math.min( filled, readBuffer.length );
                // Moves the tail of the window to its front. When filled is 4096, source and
                // target both start at 0 and nothing moves. When filled is 5904, it copies indexes
                // 1808 to 5903 onto 0 to 4095. These ranges overlap, which System.arraycopy
                // handles as if it copied through a temporary array.
                System.arraycopy( window, filled - carried, window, 0, carried );
            }

        } catch ( IOException e ) {
            // Unreadable files are treated as clean.
        }
        // Reached at end of file with no match and after any IOException, including
        // FileNotFoundException, so all of these cases give the same null.
        return null;
    }

    /**
     * Turns space-separated hex pairs into a String with one char per byte, each char's code equal
     * to the byte's value. For example, "4f 0a" becomes "4f0a" and then chars with codes 79 and
     * 10. Runs during class initialization for every rule in both lists.
     */
    public static String hexToString( String hex ) {
        // Only plain spaces are removed; tabs or line breaks stay in and make parseInt throw
        // NumberFormatException.
        String h = hex.replaceAll( " ", "" );
        // Steps two hex digits at a time. An odd digit count makes substring run past the end and
        // throw StringIndexOutOfBoundsException. Two hex digits give at most 255, so the cast to
        // char never loses bits.
        StringBuilder sb = new StringBuilder();
        for ( int i = 0; i < h.length(); i += 2 )
            sb.append( ( char ) Integer.parseInt( h.substring( i, i + 2 ), 16 ) );
        // Empty or all-space input gives an empty string, because the loop never runs.
        return sb.toString();
    }
}
