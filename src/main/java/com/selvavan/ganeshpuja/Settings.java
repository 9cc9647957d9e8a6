/*
 * Persists the sound setting as one line in a file named by the file constant, resolved against
 * the working directory. load() reads it back and save() overwrites it. Any I/O error is ignored,
 * so the earlier values stay.
 */
package com.selvavan.ganeshpuja;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	public static boolean soundEnabled = true;
	public static int shiva_state = 0;
	static final int NORMAL = 0;
	static final int SHIV_MANTRA = 1;
	static final int SHIV_FLOWRES = 2;
	static final int SHIV_MILK = 3;
	static final int SHIV_BLESSING = 4;
	
	public final static String file = ".ShivPuja";
	
	public static void load() {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			// Boolean.parseBoolean gives true only for "true", in any letter case. An empty file
			// or any other text gives false, while a missing file throws and leaves the default
			// true.
			soundEnabled = Boolean.parseBoolean(in.readLine());			
		} catch (IOException e) {
			// keep the defaults
		} catch (NumberFormatException e) {
			// keep the defaults
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void save() {
		BufferedWriter out = null;
		try {
			// Opening the stream truncates any earlier file, so the written line replaces the old
			// contents.
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
			out.write(Boolean.toString(soundEnabled));
			out.write("\n");
		} catch (IOException e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

}
