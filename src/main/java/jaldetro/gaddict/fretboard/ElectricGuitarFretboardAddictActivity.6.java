package jaldetro.gaddict.fretboard;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * Fretboard screen. One instrument setup is described by gameType, tuning, accidentalIndex,
 * handedness and syllableType, and it selects per-string note names, notation images and sounds
 * from array resources.
 */
public class ElectricGuitarFretboardAddictActivity extends Activity {
    int gameType;
    int tuning;
    int accidentalIndex;
    int handedness;
    /**
     * Per-string holders. These are filled by loadStringResources and then copied into
     * soundArrays, whose index 0 corresponds to String1.
     */
    TypedArray soundArray1;
    TypedArray soundArray2;
    TypedArray soundArray3;
    TypedArray soundArray4;
    TypedArray soundArray5;
    TypedArray soundArray6;
    /**
     * Indexed by string slot, in parallel with allStringNames and imageResources. For four- and
     * five-string instruments the higher slots are not written by loadStringResources, so readers
     * must stay within the instrument's string count.
     */
    TypedArray[] soundArrays;
    TypedArray notationArray1;
    TypedArray notationArray2;
    TypedArray notationArray3;
    TypedArray notationArray4;
    TypedArray notationArray5;
    TypedArray notationArray6;
    /**
     * Notation images per string slot, in the same order as soundArrays and allStringNames.
     */
    TypedArray[] imageResources;

    int syllableType;
    String[] stringNames1;
    String[] stringNames2;
    String[] stringNames3;
    String[] stringNames4;
    String[] stringNames5;
    String[] stringNames6;
    /**
     * Note names per string slot. Each inner array comes from a string-array resource chosen by
     * instrument, hand, tuning, accidental and syllable type.
     */
    String[][] allStringNames;

    boolean configured = false;

    // Loads note names, notation images and sounds for the current instrument setup.
    // gameType: 0 guitar, 1 electric guitar, 2 four-string bass, 3 ukulele, 4 five-string bass.
    // handedness: 1 right, 0 left. tuning: 0 standard. accidentalIndex: 0 sharps, 1 flats.
    // syllableType: 0 English, 1 Romance.
    private void loadStringResources() {

        // The acoustic guitar (0) and the electric guitar (1) share names and notation. They
        // differ only in the sound resources chosen further down.
        if((gameType == 0) || (gameType == 1)) {

            if (handedness == 1) {
                // Only tuning 0 has resources here. Any other tuning loads nothing, and the fields
                // keep their previous contents.
                if (tuning == 0) {
                    // If accidentalIndex is neither 0 nor 1, no names or notation are loaded, but
                    // the sounds below still are.
                    if (accidentalIndex == 0) {
                        // If syllableType is neither 0 nor 1, no names are loaded, but the
                        // notation images below still are.
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Sharps_Romance_String6);
                        }
                        // Notation depends on hand and accidental only. It is loaded after either
                        // syllable branch, so English and Romance names share the same images.
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Sharps_String6);
                    } else if (accidentalIndex == 1) {
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Right_Standard_Flats_Romance_String6);
                        }
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Right_Standard_Flats_String6);
                    }
                    // Sounds depend only on instrument and hand, not on accidental or syllable
                    // type. This step therefore sits outside the accidental branches.
                    if(gameType == 0) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Right_Standard_String6);
                    } else if(gameType == 1) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Right_Standard_String6);
                    }
                }
            } else if (handedness == 0) {
                // Left-handed resources mirror the right-handed layout with their own arrays. The
                // slot order is still String1 to String6.
                if (tuning == 0) {
                    if (accidentalIndex == 0) {
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Sharps_Romance_String6);
                        }
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Sharps_String6);
                    } else if (accidentalIndex == 1) {
                        if(syllableType == 0) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_English_String6);
                        } else if(syllableType == 1) {
                            stringNames1 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String1);
                            stringNames2 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String2);
                            stringNames3 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String3);
                            stringNames4 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String4);
                            stringNames5 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String5);
                            stringNames6 = getResources().getStringArray(R.array.Guitar_Left_Standard_Flats_Romance_String6);
                        }
                        notationArray1 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String1);
                        notationArray2 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String2);
                        notationArray3 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String3);
                        notationArray4 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String4);
                        notationArray5 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String5);
                        notationArray6 = getResources().obtainTypedArray(R.array.Notation_Guitar_Left_Standard_Flats_String6);
                    }
                    if(gameType == 0) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_Guitar_Left_Standard_String6);
                    } else if(gameType == 1) {
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String4);
                        soundArray5 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String5);
                        soundArray6 = getResources().obtainTypedArray(R.array.Sounds_EGuitar_Left_Standard_String6);
                    }
                }
            }
            // Copies the six per-string fields into the shared slot arrays, so slot i always
            // matches resource String(i+1). This copy runs even if no branch above matched, for
            // example when tuning is not 0 or handedness is neither 0 nor 1. In that case each
            // slot gets whatever the field already held, which is null before the first successful
            // load.
            allStringNames[0] = stringNames1;
            allStringNames[1] = stringNames2;
            allStringNames[2] = stringNames3;
            allStringNames[3] = stringNames4;
            allStringNames[4] = stringNames5;
            allStringNames[5] = stringNames6;
            // Each call obtains new TypedArrays and replaces these references. Recycling any
            // earlier ones is the caller's job, because nothing here calls recycle().
            soundArrays[0] = soundArray1;
            soundArrays[1] = soundArray2;
            soundArrays[2] = soundArray3;
            soundArrays[3] = soundArray4;
            soundArrays[4] = soundArray5;
            soundArrays[5] = soundArray6;
            // allStringNames, soundArrays and imageResources are never allocated in this method.
            // They must already exist, with at least six slots for the guitar types, five for the
            // five-string bass and four otherwise. If not, this copy throws a NullPointerException
            // or an ArrayIndexOutOfBoundsException.
            imageResources[0] = notationArray1;
            imageResources[1] = notationArray2;
            imageResources[2] = notationArray3;
            imageResources[3] = notationArray4;
            imageResources[4] = notationArray5;
            imageResources[5] = notationArray6;
        } else if((gameType == 2) || (gameType == 4) || (gameType == 3)) {
            // The ukulele skips this whole block and is handled by the gameType == 3 block that
            // follows.
            if((gameType == 2) || (gameType == 4)) {
                // Right-handed basses use String1 to String4 for both bass types. Only the
                // five-string bass adds String5.
                if (handedness == 1) {
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String4);
                                // Only the five-string bass loads a fifth name. For the
                                // four-string bass stringNames5 keeps any earlier value, and it is
                                // never copied for that type.
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_English_String5);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String4);
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Sharps_Romance_String5);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String4);
                            // Fifth notation image, five-string only, matching the fifth name
                            // above.
                            if(gameType == 4)
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Sharps_String5);
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String4);
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_English_String5);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String4);
                                if(gameType == 4)
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Right_Standard_Flats_Romance_String5);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String4);
                            if(gameType == 4)
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Right_Standard_Flats_String5);
                        }
                        // Right-handed bass sounds are shared by both bass types for strings 1 to
                        // 4, whatever the accidental or syllable type.
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String4);
                        // Fifth sound, five-string only. It feeds soundArrays[4] through the copy
                        // below.
                        if(gameType == 4)
                            soundArray5 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Right_Standard_String5);
                    }
                } else if (handedness == 0) {
                    // In the left-handed branch the choice between bass types is made inside each
                    // branch. The two types read different resource indices, not just a different
                    // count.
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                // Five-string left-handed: slots 0 to 4 take String1 to String5
                                // directly, the same as the right-handed five-string layout.
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String5);
                                } else if(gameType == 2) {
                                    // A left-handed four-string bass does not use the String1
                                    // resources. Its four slots take String2 to String5 of the
                                    // five-string set, shifted down by one: slot 0 gets String2
                                    // and slot 3 gets String5. The right-handed four-string branch
                                    // above uses String1 to String4 instead. Keep this offset in
                                    // step with the notation and sound branches below.
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_English_String5);
                                }
                            } else if(syllableType == 1) {
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String5);
                                } else if(gameType == 2) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Sharps_Romance_String5);
                                }
                            }
                            // Notation follows the same per-type split as the names above, so that
                            // each slot's image matches its name.
                            if(gameType == 4) {
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String1);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String2);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String3);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String4);
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String5);
                            } else if(gameType == 2) {
                                // The same one-step shift as the left-handed names: notation slot
                                // 0 takes String2 and slot 3 takes String5. Names, notation images
                                // and sounds must all use the same offset, or a slot will show a
                                // name from one string and an image from another.
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String2);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String3);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String4);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Sharps_String5);
                            }
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String5);
                                } else if(gameType == 2) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_English_String5);
                                }
                            } else if(syllableType == 1) {
                                if(gameType == 4) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String1);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String2);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String3);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String4);
                                    stringNames5 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String5);
                                } else if(gameType == 2) {
                                    stringNames1 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String2);
                                    stringNames2 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String3);
                                    stringNames3 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String4);
                                    stringNames4 = getResources().getStringArray(R.array.BassGuitar_Left_Standard_Flats_Romance_String5);
                                }
                            }
                            if(gameType == 4) {
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String1);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String2);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String3);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String4);
                                notationArray5 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String5);
                            } else if(gameType == 2) {
                                notationArray1 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String2);
                                notationArray2 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String3);
                                notationArray3 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String4);
                                notationArray4 = getResources().obtainTypedArray(R.array.Notation_BassGuitar_Left_Standard_Flats_String5);
                            }
                        }
                        // Left-handed sounds, split by bass type like the names and notation
                        // above.
                        if(gameType == 4) {
                            soundArray1 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String1);
                            soundArray2 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String2);
                            soundArray3 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String3);
                            soundArray4 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String4);
                            soundArray5 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String5);
                        } else if(gameType == 2) {
                            // The same one-step shift again for sounds, slot 0 from String2
                            // through slot 3 from String5. It matches the left-handed four-string
                            // names and notation above.
                            soundArray1 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String2);
                            soundArray2 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String3);
                            soundArray3 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String4);
                            soundArray4 = getResources().obtainTypedArray(R.array.Sounds_BassGuitar_Left_Standard_String5);
                        }
                    }
                }
                // Inside the bass block this test lets only the five-string bass (4) through. The
                // four-string bass (2) reaches its copy only at the gameType != 4 block at the end
                // of the method. Changing either test can leave a bass type with no copy at all,
                // or with two.
                if(gameType != 2) {
                    allStringNames[0] = stringNames1;
                    allStringNames[1] = stringNames2;
                    allStringNames[2] = stringNames3;
                    allStringNames[3] = stringNames4;
                    // Inside this block gameType is always 4, so slot 4 is written here for the
                    // five-string bass.
                    if (gameType == 4) {
                        allStringNames[4] = stringNames5;
                    }
                    soundArrays[0] = soundArray1;
                    soundArrays[1] = soundArray2;
                    soundArrays[2] = soundArray3;
                    soundArrays[3] = soundArray4;
                    if (gameType == 4) {
                        soundArrays[4] = soundArray5;
                    }
                    imageResources[0] = notationArray1;
                    imageResources[1] = notationArray2;
                    imageResources[2] = notationArray3;
                    imageResources[3] = notationArray4;
                    if (gameType == 4) {
                        imageResources[4] = notationArray5;
                    }
                }
            }
            // The ukulele has four strings in both hands with no offset. Slots 0 to 3 take String1
            // to String4, and the copy happens in the gameType != 4 block below.
            if(gameType == 3) {
                if (handedness == 1) {
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Sharps_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Sharps_String4);
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Right_Standard_Flats_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Right_Standard_Flats_String4);
                        }
                        // Ukulele sounds depend only on hand, so they are loaded once after the
                        // accidental branches.
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Right_Standard_String4);
                    }
                } else if (handedness == 0) {
                    if (tuning == 0) {
                        if (accidentalIndex == 0) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Sharps_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Sharps_String4);
                        } else if (accidentalIndex == 1) {
                            if(syllableType == 0) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_English_String4);
                            } else if(syllableType == 1) {
                                stringNames1 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String1);
                                stringNames2 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String2);
                                stringNames3 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String3);
                                stringNames4 = getResources().getStringArray(R.array.Ukulele_Left_Standard_Flats_Romance_String4);
                            }
                            notationArray1 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String1);
                            notationArray2 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String2);
                            notationArray3 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String3);
                            notationArray4 = getResources().obtainTypedArray(R.array.Notation_Ukulele_Left_Standard_Flats_String4);
                        }
                        soundArray1 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String1);
                        soundArray2 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String2);
                        soundArray3 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String3);
                        soundArray4 = getResources().obtainTypedArray(R.array.Sounds_Ukulele_Left_Standard_String4);
                    }
                }
            }
            // This runs for the four-string bass (2) and the ukulele (3), and only ever fills
            // slots 0 to 3. The five-string bass was already copied inside the bass block and is
            // excluded here, so its fifth slot is not touched twice.
            if(gameType != 4) {
                allStringNames[0] = stringNames1;
                allStringNames[1] = stringNames2;
                allStringNames[2] = stringNames3;
                allStringNames[3] = stringNames4;
                soundArrays[0] = soundArray1;
                soundArrays[1] = soundArray2;
                soundArrays[2] = soundArray3;
                soundArrays[3] = soundArray4;
                imageResources[0] = notationArray1;
                imageResources[1] = notationArray2;
                imageResources[2] = notationArray3;
                imageResources[3] = notationArray4;
            }
        }
    }

}
