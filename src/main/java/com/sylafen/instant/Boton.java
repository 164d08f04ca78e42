/*
 * Defines a mutable record that pairs a label with a sound key, an integer color code and a nuevo
 * flag, plus static factories that each return a preset list of such records. Every cargaV method
 * allocates a new ArrayList and new Boton instances on each call, so callers own what they receive
 * and no state is shared between calls or between factories. All presets use the six COLOR
 * constants, codes 0 through 5, and only cargaV18 sets nuevo to true.
 */
package com.sylafen.instant;

import java.util.ArrayList;

public class Boton {
    /**
     * The color codes are plain int constants from 0 to 5, not an enum; the constructor and
     * setColor accept any int, so a value outside this range is stored as is and whoever reads
     * getColor must handle it.
     */
    public static final int COLOR_RED=0;
    public static final int COLOR_BLUE=1;
    public static final int COLOR_GREEN=2;
    public static final int COLOR_PURPLE=3;
    public static final int COLOR_ORANGE=4;
    public static final int COLOR_YELLOW=5;

    /**
     * nombre holds the label and sound holds a separate key; the two are set independently and
     * need not match, e.g. the label "KAME" carries the sound "kamehameha".
     */
    private String nombre;
    private String sound;
    /**
     * Holds one of the COLOR_ codes by convention only; nothing in this class checks it.
     */
    private int color;
    /**
     * A plain flag with no logic attached; among the presets it is true only for the cargaV18
     * entries.
     */
    private boolean nuevo;

    /**
     * Stores all four arguments exactly as given, with no null or range checks, so a null label or
     * sound, or a color such as 7, is accepted and only causes trouble where the value is later
     * used.
     */
    public Boton(String nombre, String sound, int color, boolean nuevo) {
        this.nombre = nombre;
        this.sound = sound;
        this.color = color;
        this.nuevo=nuevo;
    }

    public String getNombre() {
        return nombre;
    }

    /**
     * The setters make every instance mutable after construction, but each factory call builds new
     * objects, so changing a returned Boton does not change what the next call to the same factory
     * returns.
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isNuevo() {
        return nuevo;
    }

    public void setNuevo(boolean nuevo) {
        this.nuevo = nuevo;
    }

    /**
     * Builds the largest preset list, 72 entries, kept in insertion order. The order is mostly
     * alphabetical by label but not strictly: four entries are appended after ZELDA SECRET, so
     * HEADSHOT sits at index 68 rather than among the H labels. Code that relies on positions or
     * on sorted order must allow for this.
     */
    public static ArrayList<Boton> cargaV1(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        // Each add creates a new Boton with nuevo false. Labels are upper case and may contain
        // spaces and punctuation, while every sound key in this list is lower case with neither,
        // e.g. "IT'S A TRAP" maps to "itsatrap".
        alBotones.add(new Boton("BADUMTSS","badumtss",COLOR_RED,false));
        alBotones.add(new Boton("BALLS OF STEEL","ballsofsteel",COLOR_BLUE,false));
        alBotones.add(new Boton("BARREL ROLL","barrelroll",COLOR_PURPLE,false));
        alBotones.add(new Boton("BAZINGA","bazinga",COLOR_YELLOW,false));
        alBotones.add(new Boton("BENNY HILL","bennyhill",COLOR_GREEN,false));
        alBotones.add(new Boton("BURNED","burned",COLOR_ORANGE,false));
        alBotones.add(new Boton("CENSOR BEEP","censoredbeep",COLOR_BLUE,false));
        alBotones.add(new Boton("CHAN CHAN","chanchan",COLOR_YELLOW,false));
        alBotones.add(new Boton("CHAN","chan",COLOR_RED,false));
        alBotones.add(new Boton("CHEWBACCA","chewbacca",COLOR_PURPLE,false));
        alBotones.add(new Boton("CHIQUITO","chiquito",COLOR_BLUE,false));
        alBotones.add(new Boton("COMBOBREAKER","combobreaker",COLOR_GREEN,false));
        alBotones.add(new Boton("CRICKETS","crickets",COLOR_ORANGE,false));
        alBotones.add(new Boton("CUEK","cuek",COLOR_YELLOW,false));
        alBotones.add(new Boton("DOH","doh",COLOR_PURPLE,false));
        alBotones.add(new Boton("DRAMA","drama",COLOR_BLUE,false));
        alBotones.add(new Boton("DRAMATIC","dramatic",COLOR_ORANGE,false));
        alBotones.add(new Boton("DRUMROLL","drumroll",COLOR_RED,false));
        alBotones.add(new Boton("EVIL","evillaugh",COLOR_GREEN,false));
        alBotones.add(new Boton("EXCELENT","excellent",COLOR_YELLOW,false));
        alBotones.add(new Boton("FALCON PUNCH","falconpunch",COLOR_RED,false));
        alBotones.add(new Boton("FATALITY","fatality",COLOR_ORANGE,false));
        alBotones.add(new Boton("FINISH HIM","finishhim",COLOR_BLUE,false));
        alBotones.add(new Boton("FUCK OFF","fuckoff",COLOR_GREEN,false));
        alBotones.add(new Boton("GARBAGE DAY","garbageday",COLOR_PURPLE,false));
        alBotones.add(new Boton("HA HA","haha",COLOR_YELLOW,false));
        alBotones.add(new Boton("HALLELUJAH","hallelujahshort",COLOR_ORANGE,false));
        alBotones.add(new Boton("IT'S A TRAP","itsatrap",COLOR_RED,false));
        alBotones.add(new Boton("KAME","kamehameha",COLOR_GREEN,false));
        alBotones.add(new Boton("KEYBOARD CAT","keyboardcat",COLOR_RED,false));
        alBotones.add(new Boton("KHAAAN","khaaaaaan",COLOR_PURPLE,false));
        alBotones.add(new Boton("LACASITOS","lacasitos",COLOR_ORANGE,false));
        alBotones.add(new Boton("LAZOR","lazor",COLOR_PURPLE,false));
        alBotones.add(new Boton("LEGEN...DARY","legendary",COLOR_ORANGE,false));
        alBotones.add(new Boton("LEROY","leroy",COLOR_BLUE,false));
        alBotones.add(new Boton("LIKE A BOSS","likeaboss",COLOR_YELLOW,false));
        alBotones.add(new Boton("LOSING HORN","losinghorn",COLOR_GREEN,false));
        alBotones.add(new Boton("MARIO","mario",COLOR_BLUE,false));
        alBotones.add(new Boton("METAL GEAR","metalgear",COLOR_RED,false));
        alBotones.add(new Boton("MURLOC","murloc",COLOR_GREEN,false));
        alBotones.add(new Boton("NBA","nba",COLOR_PURPLE,false));
        alBotones.add(new Boton("NOOO","nooo",COLOR_ORANGE,false));
        alBotones.add(new Boton("OH YEAH","ohyeah",COLOR_YELLOW,false));
        alBotones.add(new Boton("OMMMM","ommmm",COLOR_YELLOW,false));
        alBotones.add(new Boton("OVER 9000","over9000",COLOR_GREEN,false));
        alBotones.add(new Boton("PENNY","penny",COLOR_PURPLE,false));
        alBotones.add(new Boton("R2D2","r2d2",COLOR_ORANGE,false));
        alBotones.add(new Boton("RABBIDS","rabbids",COLOR_GREEN,false));
        alBotones.add(new Boton("SAD TROMBO","sadtrombone",COLOR_BLUE,false));
        alBotones.add(new Boton("SHE SAID","thatswhatshesaid",COLOR_RED,false));
        alBotones.add(new Boton("SHUT UP","shutup",COLOR_RED,false));
        alBotones.add(new Boton("SPARTA","sparta",COLOR_YELLOW,false));
        alBotones.add(new Boton("SUIT UP","suitup",COLOR_GREEN,false));
        alBotones.add(new Boton("SWANEE","swanee",COLOR_PURPLE,false));
        alBotones.add(new Boton("TADA","tada",COLOR_ORANGE,false));
        alBotones.add(new Boton("TRALALA","tralala",COLOR_GREEN,false));
        alBotones.add(new Boton("TROLOLO","trollolol",COLOR_BLUE,false));
        alBotones.add(new Boton("TUMBLEWEED","tumbleweed",COLOR_RED,false));
        alBotones.add(new Boton("VICTORY FF","victoryff",COLOR_BLUE,false));
        alBotones.add(new Boton("WAKAWAKA","wakawaka",COLOR_YELLOW,false));
        alBotones.add(new Boton("WOLOLO","wololo",COLOR_PURPLE,false));
        alBotones.add(new Boton("WRONG","wrong",COLOR_YELLOW,false));
        alBotones.add(new Boton("WTF BOOM","wtfboom",COLOR_GREEN,false));
        alBotones.add(new Boton("YEAHHH","yeahhh",COLOR_ORANGE,false));
        alBotones.add(new Boton("ZAS","zas",COLOR_RED,false));
        alBotones.add(new Boton("ZASCA","zasca",COLOR_GREEN,false));
        alBotones.add(new Boton("ZELDA ITEM","zeldaitem",COLOR_RED,false));
        alBotones.add(new Boton("ZELDA SECRET","zeldasecret",COLOR_BLUE,false));
        // These four entries break the alphabetical run above and occupy indices 68 to 71 of the
        // 72-element list.
        alBotones.add(new Boton("HEADSHOT","headshot",COLOR_RED,false));
        alBotones.add(new Boton("LAW & ORDER","laworder",COLOR_BLUE,false));
        alBotones.add(new Boton("LIKE A GLOVE","likeaglove",COLOR_RED,false));
        alBotones.add(new Boton("PETER GRIFFIN","petergriffin",COLOR_YELLOW,false));

        return alBotones;
    }

    /**
     * Returns six entries, all with nuevo false. Like every factory here it returns an ArrayList,
     * so callers may add, remove or reorder entries without affecting later results.
     */
    public static ArrayList<Boton> cargaV2(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("HADOUKEN","hadouken",COLOR_ORANGE,false));
        alBotones.add(new Boton("I DO COCAINE","idococaine",COLOR_RED,false));
        alBotones.add(new Boton("NEIN","nein",COLOR_YELLOW,false));
        alBotones.add(new Boton("OBJECTION","objection",COLOR_GREEN,false));
        alBotones.add(new Boton("OH NO","ohno",COLOR_GREEN,false));
        alBotones.add(new Boton("WHY SO SERIOUS","whysoserious",COLOR_YELLOW,false));


        return alBotones;
    }

    /**
     * Eight entries; labels can be shorter than their keys, as with "BEST CRY" mapped to
     * "bestcryever".
     */
    public static ArrayList<Boton> cargaV3(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("BEST CRY","bestcryever",COLOR_YELLOW,false));
        alBotones.add(new Boton("DEJAME HABLAR","dejamehablar",COLOR_GREEN,false));
        alBotones.add(new Boton("I LIKE TURTLES","iliketurtles",COLOR_RED,false));
        alBotones.add(new Boton("I'M READY","imready",COLOR_BLUE,false));
        alBotones.add(new Boton("IT'S GONE","itsgone",COLOR_RED,false));
        alBotones.add(new Boton("LOW PRICE","lowprice",COLOR_BLUE,false));
        alBotones.add(new Boton("OH MY","ohmy",COLOR_ORANGE,false));
        alBotones.add(new Boton("OLD GREG","oldgreg",COLOR_RED,false));


        return alBotones;
    }

    /**
     * Five entries, three of them COLOR_ORANGE. Colors are set per entry rather than cycled, so
     * neighbouring entries can share a color, as at indices 1 and 2 here.
     */
    public static ArrayList<Boton> cargaV4(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("CABLE GUY","cableguy",COLOR_GREEN,false));
        alBotones.add(new Boton("HEY APPLE","heyapple",COLOR_ORANGE,false));
        alBotones.add(new Boton("LOONEY TUNES","looneytunes",COLOR_ORANGE,false));
        alBotones.add(new Boton("MORPHING TIME","morphingtime",COLOR_PURPLE,false));
        alBotones.add(new Boton("NOT AT THE TABLE","notatthetable",COLOR_ORANGE,false));

        return alBotones;
    }

    /**
     * Five entries with the same color sequence as cargaV4: green, orange, orange, purple, orange.
     */
    public static ArrayList<Boton> cargaV5(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("CAVALRY CHARGE","cavalrycharge",COLOR_GREEN,false));
        alBotones.add(new Boton("FIFTH","fifth",COLOR_ORANGE,false));
        alBotones.add(new Boton("PIRATE","pirate",COLOR_ORANGE,false));
        alBotones.add(new Boton("POWER RANGERS","powerrangers",COLOR_PURPLE,false));
        alBotones.add(new Boton("ROADHOUSE","roadhouse",COLOR_ORANGE,false));

        return alBotones;
    }

    /**
     * The label "MERMAID EVIL" uses the key "evil", which is not the "evillaugh" key of the EVIL
     * entry in cargaV1, so these two presets do not share a sound key.
     */
    public static ArrayList<Boton> cargaV6(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("EAGLE","eagle",COLOR_GREEN,false));
        alBotones.add(new Boton("MERMAID EVIL","evil",COLOR_ORANGE,false));
        alBotones.add(new Boton("OH BOB SAGET","ohbobsaget",COLOR_ORANGE,false));
        alBotones.add(new Boton("SPOON","spoon",COLOR_PURPLE,false));
        alBotones.add(new Boton("YEHA","yeha",COLOR_ORANGE,false));

        return alBotones;
    }

    /**
     * Returns a single-element list, so callers cannot assume a factory yields more than one
     * entry.
     */
    public static ArrayList<Boton> cargaV7(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("VUVUZELA","vuvuzela",COLOR_RED,false));

        return alBotones;
    }

    /**
     * Four entries; the long label "BIRD IS THE WORD" maps to the short key "bird".
     */
    public static ArrayList<Boton> cargaV8(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("BIRD IS THE WORD","bird",COLOR_GREEN,false));
        alBotones.add(new Boton("CHUMBA WUMBA","chumbawumba",COLOR_ORANGE,false));
        alBotones.add(new Boton("KITT","kitt",COLOR_ORANGE,false));
        alBotones.add(new Boton("RICK ROLL","rickroll",COLOR_PURPLE,false));

        return alBotones;
    }

    /**
     * Seven entries. Punctuation in a label does not reach the key: "DID I DO THAT?" maps to
     * "dididothat".
     */
    public static ArrayList<Boton> cargaV9(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("BACKTRACED IT","backtracedit",COLOR_GREEN,false));
        alBotones.add(new Boton("CONSECUENCES","consecuences",COLOR_ORANGE,false));
        alBotones.add(new Boton("CYBERPOLICE","cyberpolice",COLOR_ORANGE,false));
        alBotones.add(new Boton("DID I DO THAT?","dididothat",COLOR_PURPLE,false));
        alBotones.add(new Boton("I KILL YOU","ikillyou",COLOR_BLUE,false));
        alBotones.add(new Boton("WILHELM SCREAM","wilhelm",COLOR_YELLOW,false));
        alBotones.add(new Boton("YOU DUN GOOFED","youdungoofed",COLOR_RED,false));

        return alBotones;
    }

    /**
     * Five entries. Digits are kept in the key here, so "WINDOWS 95" maps to "windows95".
     */
    public static ArrayList<Boton> cargaV10(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("CIRCUS","circus",COLOR_GREEN,false));
        alBotones.add(new Boton("WINDOWS 95","windows95",COLOR_ORANGE,false));
        alBotones.add(new Boton("PACMAN LIFE","pacmanlife",COLOR_ORANGE,false));
        alBotones.add(new Boton("SHIN CHAN","shinchan",COLOR_PURPLE,false));
        alBotones.add(new Boton("PSYCHO","psycho",COLOR_RED,false));


        return alBotones;
    }

    /**
     * Seven entries. Adjacent entries may share a color: THINK MUSIC and TRIUMPH are both
     * COLOR_RED.
     */
    public static ArrayList<Boton> cargaV12(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("BOO","boo",COLOR_PURPLE,false));
        alBotones.add(new Boton("HAMMER TIME","hammertime",COLOR_ORANGE,false));
        alBotones.add(new Boton("LASER SABER","lasersaber",COLOR_GREEN,false));
        alBotones.add(new Boton("TARZAN","tarzan",COLOR_BLUE,false));
        alBotones.add(new Boton("THINK MUSIC","thinkmusic",COLOR_RED,false));
        alBotones.add(new Boton("TRIUMPH","triumph",COLOR_RED,false));
        alBotones.add(new Boton("WRONG COX","wrongcox",COLOR_YELLOW,false));

        return alBotones;
    }

    /**
     * Seven entries. Unlike "windows95" in cargaV10, this key drops the label's digits: "2 GIRLS 1
     * CUP" maps to "girlscup", so keys cannot be derived mechanically from labels.
     */
    public static ArrayList<Boton> cargaV13(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("2 GIRLS 1 CUP","girlscup",COLOR_YELLOW,false));
        alBotones.add(new Boton("GUESS WHO","guesswho",COLOR_ORANGE,false));
        alBotones.add(new Boton("INCEPTION","inception",COLOR_GREEN,false));
        alBotones.add(new Boton("MESSAGE FOR YOU SIR","messagesir",COLOR_PURPLE,false));
        alBotones.add(new Boton("MUDKIP","mudkip",COLOR_BLUE,false));
        alBotones.add(new Boton("WESTERN","western",COLOR_RED,false));
        alBotones.add(new Boton("WHISTLE WOLF","whistlewolf",COLOR_YELLOW,false));

        return alBotones;
    }

    /**
     * Nine entries; COLOR_PURPLE, COLOR_BLUE and COLOR_ORANGE each appear twice.
     */
    public static ArrayList<Boton> cargaV14(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("CHALLENGE ACCEPTED","challengeaccepted",COLOR_RED,false));
        alBotones.add(new Boton("FIRE IN THE HOLE","fireinthehole",COLOR_GREEN,false));
        alBotones.add(new Boton("GOOFY","goofy",COLOR_YELLOW,false));
        alBotones.add(new Boton("NYAN","nyan",COLOR_PURPLE,false));
        alBotones.add(new Boton("READY TO RUMBLE","readytorumble",COLOR_BLUE,false));
        alBotones.add(new Boton("SEGA","sega",COLOR_ORANGE,false));
        alBotones.add(new Boton("SHALL NOT PASS","shallnotpass",COLOR_PURPLE,false));
        alBotones.add(new Boton("SO SAY WE ALL","sosayweall",COLOR_BLUE,false));
        alBotones.add(new Boton("ZELDA LISTEN","zeldaheylisten",COLOR_ORANGE,false));

        return alBotones;
    }

    /**
     * Two entries in non-alphabetical order: EPIC SAX GUY comes before ACHIEVEMENT, so index 0 is
     * the former.
     */
    public static ArrayList<Boton> cargaV16(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("EPIC SAX GUY","epicsaxguy",COLOR_PURPLE,false));
        alBotones.add(new Boton("ACHIEVEMENT","achievement",COLOR_GREEN,false));

        return alBotones;
    }

    /**
     * Nine entries in no alphabetical order; the sequence starts GOLLUM, SKULLKID, so positions
     * follow insertion only.
     */
    public static ArrayList<Boton> cargaV17(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("GOLLUM","gollum",COLOR_BLUE,false));
        alBotones.add(new Boton("SKULLKID","skullkid",COLOR_RED,false));
        alBotones.add(new Boton("METAL GEAR CODEC","metalgearcodec",COLOR_GREEN,false));
        alBotones.add(new Boton("PS3 TROPHY","ps3trophy",COLOR_YELLOW,false));
        alBotones.add(new Boton("DUCK HUNT","duckhunt",COLOR_ORANGE,false));
        alBotones.add(new Boton("GOOD NEWS","goodnews",COLOR_PURPLE,false));
        alBotones.add(new Boton("YIPPIE KAY YEAH","yippiekayyeah",COLOR_PURPLE,false));
        alBotones.add(new Boton("OLD SPICE","oldspice",COLOR_RED,false));
        alBotones.add(new Boton("YABBADABBADO","yabbadabbado",COLOR_YELLOW,false));

        return alBotones;
    }

    /**
     * The only factory that passes true for nuevo, and all eight of its entries do so. The first
     * six entries use each of the six COLOR codes exactly once (blue, red, yellow, orange, purple,
     * green), and the last two repeat green and red.
     */
    public static ArrayList<Boton> cargaV18(){
        ArrayList<Boton> alBotones=new ArrayList<>();

        alBotones.add(new Boton("CAN'T TOUCH THIS","canttouchthis",COLOR_BLUE,true));
        alBotones.add(new Boton("CENTURY FOX","centuryfox",COLOR_RED,true));
        alBotones.add(new Boton("PORTAL TURRET","portalturret",COLOR_YELLOW,true));
        alBotones.add(new Boton("SIXTY FOAR","sixtyfoar",COLOR_ORANGE,true));
        alBotones.add(new Boton("THX","thx",COLOR_PURPLE,true));
        alBotones.add(new Boton("TRANSFORMERS","transformers",COLOR_GREEN,true));
        alBotones.add(new Boton("APPLAUSE","applause",COLOR_GREEN,true));
        alBotones.add(new Boton("AWW","aww",COLOR_RED,true));

        return alBotones;
    }
}
