/*
 * A UTF-8 CharsetDecoder that turns bytes into UTF-16 chars, writing supplementary code points as
 * surrogate pairs. decodeLoop works on backing arrays when both buffers have them and otherwise
 * decodes through heap copies. decodeArray copies a leading ASCII run, then sorts each lead byte
 * into a one- to four-byte sequence. Each stop hands positions back through checkOverflow, which
 * picks OVERFLOW or UNDERFLOW, or through malformedResult, which rewinds to the bad sequence and
 * measures it with malformedLength and malformedTail.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public Utf8Decoder() {
        // One char per byte is the most any sequence needs: two bytes give one char and four bytes
        // give two.
        super(UTF8, 1.0f, 1.0f);
    }

    @Override
    public CoderResult decodeLoop(ByteBuffer data, CharBuffer out) {
        if (data.hasArray() && out.hasArray()) {
            return this.decodeArray(data, out);
        }
        // direct and read-only buffers give no array: decode a copy and carry the positions back
        ByteBuffer src = ByteBuffer.allocate(data.remaining()).put(data.duplicate());
        // put left the position after the copied bytes; flip makes them readable from zero.
        src.flip();
        CharBuffer dst = CharBuffer.allocate(out.remaining());
        CoderResult result = this.decodeArray(src, dst);
        // src began at zero, so its position is exactly the number of input bytes consumed.
        data.position(data.position() + src.position());
        dst.flip();
        out.put(dst);
        return result;
    }

    /**
     * sp, sl, dp and dl are absolute array indexes that include arrayOffset; the helpers subtract
     * it when storing positions back.
     */
    public final CoderResult decodeArray(ByteBuffer data, CharBuffer out) {
        byte[] src = data.array();
        int sp = data.arrayOffset() + data.position();
        int sl = data.arrayOffset() + data.limit();
        char[] dst = out.array();
        int dp = out.arrayOffset() + out.position();
        int dl = out.arrayOffset() + out.limit();
        // copy a leading run of ASCII bytes directly
        int asciiLimit = Math.min(sl - sp, dl - dp) + dp;
        for (; dp < asciiLimit; dp++) {
            byte b = src[sp];
            // Bytes are signed, so any value of 0x80 or above is negative and ends the run.
            if (b < 0) {
                break;
            }
            sp++;
            dst[dp] = (char) b;
        }
        while (sp < sl) {
            byte b1 = src[sp];
            if (b1 >= 0) {
                if (dp >= dl) {
                    // One byte is always left here, so checkOverflow reports OVERFLOW for the full
                    // output.
                    return Utf8Decoder.checkOverflow(data, sp, sl, out, dp, 1);
                }
                dst[dp++] = (char) b1;
                sp++;
            } else if (b1 >> 5 == -2) {
                // two-byte sequence
                if (sl - sp < 2 || dp >= dl) {
                    // Fewer than two bytes left gives UNDERFLOW so the caller can supply more; a
                    // full output gives OVERFLOW.
                    return Utf8Decoder.checkOverflow(data, sp, sl, out, dp, 2);
                }
                // The lead matched 110xxxxx: 0xC3 is -61, and -61 >> 5 is -2.
                byte b2 = src[sp + 1];
                if (Utf8Decoder.isMalformedTwoByte(b1, b2)) {
                    return Utf8Decoder.malformedResult(data, sp, out, dp, 2);
                }
                // For C3 A9: 0xFFFFF0C0 ^ 0xFFFFFFA9 = 0xF69, then ^ 0xF80 = 0xE9; the constant
                // clears the marker bits.
                dst[dp++] = (char) (b1 << 6 ^ b2 ^ 0xf80);
                sp += 2;
            } else if (b1 >> 4 == -2) {
                // three-byte sequence
                if (sl - sp < 3 || dp >= dl) {
                    return Utf8Decoder.checkOverflow(data, sp, sl, out, dp, 3);
                }
                // The lead matched 1110xxxx.
                byte b2 = src[sp + 1];
                byte b3 = src[sp + 2];
                // Rejects E0 followed by 80..9F, which would encode a value below 0x800, and any
                // tail byte that is not a continuation.
                if (Utf8Decoder.isMalformedThreeByte(b1, b2, b3)) {
                    return Utf8Decoder.malformedResult(data, sp, out, dp, 3);
                }
                // For E2 82 AC, the XORs give 0xFFFE20AC, and the char cast keeps U+20AC.
                dst[dp++] = (char) (b1 << 12 ^ b2 << 6 ^ b3 ^ 0x1f80);
                sp += 3;
            } else if (b1 >> 3 == -2) {
                // four-byte sequence, written as a surrogate pair
                if (sl - sp < 4 || dl - dp < 2) {
                    return Utf8Decoder.checkOverflow(data, sp, sl, out, dp, 4);
                }
                // The lead matched 11110xxx; this needs four input bytes and two free chars.
                byte b2 = src[sp + 1];
                byte b3 = src[sp + 2];
                byte b4 = src[sp + 3];
                int codePoint = (b1 & 7) << 18 | (b2 & 0x3f) << 12 | (b3 & 0x3f) << 6 | b4 & 0x3f;
                // A value below 0x10000 is an overlong form and one above 0x10FFFF lies outside
                // Unicode; both count as malformed, as do bad tail bytes.
                if (Utf8Decoder.isMalformedThreeByteTail(b2, b3, b4) || codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT || codePoint > Character.MAX_CODE_POINT) {
                    return Utf8Decoder.malformedResult(data, sp, out, dp, 4);
                }
                // For U+1F600 the offset is 0xF600, which gives high 0xD83D (0x3D | 0xD800) and
                // low 0xDE00 (0x200 | 0xDC00).
                int offset = codePoint - Character.MIN_SUPPLEMENTARY_CODE_POINT;
                dst[dp++] = (char) (offset >> 10 & 0x3ff | 0xd800);
                dst[dp++] = (char) (offset & 0x3ff | 0xdc00);
                sp += 4;
            } else {
                // Stray continuation bytes 80..BF and leads F8..FF land here.
                return Utf8Decoder.malformedResult(data, sp, out, dp, 1);
            }
        }
        // All input consumed; needed 0 gives UNDERFLOW.
        return Utf8Decoder.checkOverflow(data, sp, sl, out, dp, 0);
    }

    public static boolean isMalformedTwoByte(int b0, int b1) {
        // Mask 30 tests lead bits 1..4: C0 and C1 leave them zero and would encode a value below
        // 0x80.
        return (b0 & 30) == 0 || (b1 & 192) != 128;
    }

    public static boolean isMalformedThreeByteTail(int b0, int b1, int b2) {
        return Utf8Decoder.isNotContinuation(b0) || Utf8Decoder.isNotContinuation(b1) || Utf8Decoder.isNotContinuation(b2);
    }

    public static boolean isMalformedThreeByte(int b0, int b1, int b2) {
        return b0 == -32 && (b1 & 224) == 128 || Utf8Decoder.isNotContinuation(b1) || Utf8Decoder.isNotContinuation(b2);
    }

    public static boolean isNotContinuation(int b) {
        return (b & 192) != 128;
    }

    public static CoderResult checkOverflow(Buffer in, int inPosition, int inLimit, Buffer out, int outPosition, int needed) {
        in.position(inPosition - in.arrayOffset());
        out.position(outPosition - out.arrayOffset());
        // OVERFLOW only when enough input remains for the sequence, meaning the output ran out;
        // otherwise UNDERFLOW asks for more input.
        return needed != 0 && inLimit - inPosition >= needed ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    public static CoderResult malformedResult(ByteBuffer data, int inPosition, CharBuffer cb, int outPosition, int length) {
        // malformedLength reads bytes to measure the bad sequence, so the input is rewound to its
        // start afterwards and the caller skips the reported length.
        data.position(inPosition - data.arrayOffset());
        CoderResult result = Utf8Decoder.malformedLength(data, length);
        data.position(inPosition - data.arrayOffset());
        cb.position(outPosition - cb.arrayOffset());
        return result;
    }

    /**
     * The length argument selects how the lead byte was classified; any other value throws.
     */
    public static CoderResult malformedLength(ByteBuffer data, int length) {
        switch (length) {
            case 1: {
                byte b1 = data.get();
                // Leads F8..FB start five-byte forms and FC..FD six-byte forms; without all their
                // bytes the result is UNDERFLOW, so the caller waits for more input.
                if (b1 >> 2 == -2) {
                    if (data.remaining() < 4) {
                        return CoderResult.UNDERFLOW;
                    }
                    return Utf8Decoder.malformedTail(data, 5);
                }
                if (b1 >> 1 == -2) {
                    if (data.remaining() < 5) {
                        return CoderResult.UNDERFLOW;
                    }
                    return Utf8Decoder.malformedTail(data, 6);
                }
                return CoderResult.malformedForLength(1);
            }
            case 2: {
                return CoderResult.malformedForLength(1);
            }
            case 3: {
                byte b1 = data.get();
                byte b2 = data.get();
                // Reports 2 when the second byte is a continuation and not the overlong E0 80..9F
                // case; otherwise reports 1.
                return CoderResult.malformedForLength((b1 != -32 || (b2 & 224) != 128) && !Utf8Decoder.isNotContinuation(b2) ? 2 : 1);
            }
            case 4: {
                int b1 = data.get() & 255;
                int b2 = data.get() & 255;
                // Accepts a lead up to F4, with F0 requiring a second byte of 90..BF and F4
                // requiring 80..8F; a third non-continuation byte then gives 2, and a continuation
                // byte gives 3.
                if (b1 <= 244 && (b1 != 240 || b2 >= 144 && b2 <= 191) && (b1 != 244 || (b2 & 240) == 128)
                        && !Utf8Decoder.isNotContinuation(b2)) {
                    if (Utf8Decoder.isNotContinuation(data.get())) {
                        return CoderResult.malformedForLength(2);
                    }
                    return CoderResult.malformedForLength(3);
                }
                return CoderResult.malformedForLength(1);
            }
        }
        throw new IllegalStateException();
    }

    public static CoderResult malformedTail(ByteBuffer data, int end) {
        // Starts at 1 because the lead byte is already read; for F8 80 80 41 the read of 41
        // returns a length of 3.
        int i = 1;
        while (i < end) {
            if (Utf8Decoder.isNotContinuation(data.get())) {
                return CoderResult.malformedForLength(i);
            }
            ++i;
        }
        return CoderResult.malformedForLength(end);
    }
}
