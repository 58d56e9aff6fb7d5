/*
 * Checks a text task file against the signature stored in its own "X" property. The other
 * non-blank lines are joined again with CRLF and hashed with MD5, and four digest bytes written as
 * uppercase hex must equal the stored value. A missing file or a malformed line gives false, but
 * read failures come out as unchecked exceptions. Helpers convert between hex text and characters
 * or bytes.
 */
package app.vario;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FileChecksum {
    /**
     * Reads the string as two-digit hex pairs, each becoming one char, so "414243" gives "ABC";
     * with an odd length the last substring runs past the end and throws.
     */
    public static final String hexToString(String s) {
        String result = "";


        for (int i = 0; i < s.length(); i += 2) {
            String hexPair = s.substring(i, i + 2);
            Intrinsics.checkNotNullExpressionValue(hexPair, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            kotlin.text.CharsKt.checkRadix(16);
            int charCode = Integer.parseInt(hexPair, 16);
            result = StringHelper.newBuilderWithString(result).append((char) charCode).toString();
        }

        return result;
    }

    public static final boolean isSignatureValid(File taskFile) {
        Intrinsics.checkNotNullParameter(taskFile, "taskFile");
        // A missing file is rejected before any reading, so it raises no exception.
        if (!taskFile.exists()) {
            return false;
        }
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(md5, "MessageDigest.getInstance(\"MD5\")");
        } catch (NoSuchAlgorithmException e) {
            return false;
        }

        StringBuilder fileContent = new StringBuilder();
        List<String> lines = new ArrayList<>();
        // The file is decoded as UTF-8 one line at a time; an IOException is rethrown unchecked
        // instead of being turned into false.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(taskFile), kotlin.text.Charsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }

        List<String> contentLines = new ArrayList<>();
        for (String line : lines) {
            // Blank and whitespace-only lines are dropped, so they are not part of the signed
            // content.
            if (!kotlin.text.StringsKt.isBlank(line)) {
                contentLines.add(line);
            }
        }

        // The "X" property holds the signature; all other lines are signed
        String unformatedTaskSignature = "";
        for (String line : contentLines) {
            try {
                // A line with no ':' has no second part, so get(1) throws and the check returns
                // false. From the "X" line only the text between the first and second colon is
                // used, and a later "X" line replaces an earlier one.
                List parts = kotlin.text.StringsKt.split(line, new String[]{":"}, false, 0);
                String propertyName = (String) parts.get(0);
                String propertyValue = (String) parts.get(1);
                if (Intrinsics.areEqual(propertyName, "X")) {
                    unformatedTaskSignature = propertyValue;
                } else {
                    fileContent.append(line);
                    // Each signed line ends with CRLF, so the hash is the same whatever line
                    // endings the file uses.
                    fileContent.append('\r').append('\n');
                    Intrinsics.checkNotNullExpressionValue(fileContent, "fileContent.append('\\n')");
                }
            } catch (Exception e) {
                return false;
            }
        }

        // A file with no "X" line, or with an empty value, fails.
        if (unformatedTaskSignature.length() == 0) {
            return false;
        }

        String content = fileContent.toString();
        Intrinsics.checkNotNullExpressionValue(content, "fileContent.toString()");
        byte[] contentBytes = content.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(contentBytes, "(this as java.lang.String).getBytes(charset)");
        InputStream input = new ByteArrayInputStream(contentBytes);
        byte[] buffer = new byte[128];

        try {
            for (int len = input.read(buffer); len > 0; len = input.read(buffer)) {
                md5.update(buffer, 0, len);
            }
        } catch (Exception e) {
            return false;
        }

        byte[] digest = md5.digest();
        Intrinsics.checkNotNullExpressionValue(digest, "md5.digest()");
        byte[] digestCopy = Arrays.copyOf(digest, 16);
        Intrinsics.checkNotNullExpressionValue(digestCopy, "java.util.Arrays.copyOf(this, newSize)");
        StringBuilder sb = new StringBuilder();

        // Only digest bytes 5 to 8 make up the signature
        for (int i = 5; i < 9; ++i) {
            try {
                // Formatting a Byte with %02X gives two uppercase digits even for negative values,
                // so the four bytes make exactly eight characters.
                String s7 = String.format("%02X", Arrays.copyOf(new Object[]{digestCopy[i]}, 1));
                Intrinsics.checkNotNullExpressionValue(s7, "java.lang.String.format(format, *args)");
                sb.append(s7);
            } catch (Exception e) {
                return false;
            }
        }

        try {
            Intrinsics.checkNotNullExpressionValue(String.format("Task signature %s\nGeneratedSignature %s", Arrays.copyOf(new Object[]{unformatedTaskSignature, sb.toString()}, 2)),
                    "java.lang.String.format(this, *args)");
            // The comparison is case-sensitive, so a signature written in lowercase hex does not
            // match.
            return Intrinsics.areEqual(unformatedTaskSignature, sb.toString());
        } catch (Exception e) {
            return false;
        }
    }

    public static final String bytesToHex(byte[] bytes) {
        StringBuilder str = new StringBuilder();

        // Each byte becomes two uppercase hex digits, so {0x0A, (byte) 0xFF} gives "0AFF"; an
        // empty array gives "".
        for (int i = 0; i < bytes.length; ++i) {
            String s = String.format("%02X", java.util.Arrays.copyOf(new Object[]{bytes[i]}, 1));
            Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
            str.append(s);
        }

        String hex = str.toString();
        Intrinsics.checkNotNullExpressionValue(hex, "str.toString()");
        return hex;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception is thrown unchanged,
        // and no value is ever returned.
        throw (T) thrown;
    }

}
