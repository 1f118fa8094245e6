/*
 * Orders, compares and hashes a placement key made of an optional Position and four int codes.
 * compareWith sorts by position major, then minor, then type, size, shape and style code. A null
 * position counts as major 0 and minor 0, and each nonzero code is first mapped to an ordinal, by
 * UnboxedEnum for type and size and by OtherUnboxedEnum for shape and style. hashCode mixes the
 * same mapped values, while equals matches the position by reference and the codes by raw value.
 */
package model;

import placement.OtherUnboxedEnum;
import placement.UnboxedEnum;
import placement.Position;

public final class PlacementKey implements Comparable {
   /**
    * May be null; comparing and hashing then use 0 for both major and minor.
    */
   public Position position;
   /**
    * For each of the four codes, 0 is kept as 0 and never mapped.
    */
   public int typeCode;
   public int sizeCode;
   public int shapeCode;
   public int styleCode;

   /**
    * Returns the difference of the first pair of fields that differ. For example, majors 2 and 5
    * give -3 without looking further, and equal majors with minors 4 and 1 give 3.
    */
   public final int compareWith(PlacementKey other) {
      // The same instance returns 0 at once.
      if(other == this) {
         return 0;
      } else {
         Position ownPosition = this.position;
         Position otherPosition = other.position;
         int ownValue;
         if(ownPosition == null) {
            ownValue = 0;
         } else {
            ownValue = ownPosition.major;
         }

         int otherValue;
         if(otherPosition == null) {
            otherValue = 0;
         } else {
            otherValue = otherPosition.major;
         }

         if(ownValue != otherValue) {
            return ownValue - otherValue;
         } else {
            if(ownPosition == null) {
               ownValue = 0;
            } else {
               ownValue = ownPosition.minor;
            }

            if(otherPosition == null) {
               otherValue = 0;
            } else {
               otherValue = otherPosition.minor;
            }

            if(ownValue != otherValue) {
               return ownValue - otherValue;
            } else {
               // Codes are compared by their mapped values, not their raw ones. A code of 0 maps
               // to 0 and is never passed to UnboxedEnum.toOrdinal or OtherUnboxedEnum.toOrdinal.
               ownValue = this.typeCode;
               otherValue = other.typeCode;
               // Codes are mapped only once their raw values differ; equal raw codes go on to the
               // next field.
               if(ownValue != otherValue) {
                  if(ownValue == 0) {
                     ownValue = 0;
                  } else {
                     ownValue = UnboxedEnum.toOrdinal(ownValue);
                  }

                  if(otherValue == 0) {
                     otherValue = 0;
                  } else {
                     otherValue = UnboxedEnum.toOrdinal(otherValue);
                  }

                  return ownValue - otherValue;
               } else {
                  ownValue = this.sizeCode;
                  otherValue = other.sizeCode;
                  if(ownValue != otherValue) {
                     if(ownValue == 0) {
                        ownValue = 0;
                     } else {
                        ownValue = UnboxedEnum.toOrdinal(ownValue);
                     }

                     if(otherValue == 0) {
                        otherValue = 0;
                     } else {
                        otherValue = UnboxedEnum.toOrdinal(otherValue);
                     }

                     return ownValue - otherValue;
                  } else {
                     // Shape and style map through OtherUnboxedEnum.toOrdinal, while type and size use
                     // UnboxedEnum.toOrdinal.
                     ownValue = this.shapeCode;
                     otherValue = other.shapeCode;
                     if(ownValue != otherValue) {
                        if(ownValue == 0) {
                           ownValue = 0;
                        } else {
                           ownValue = OtherUnboxedEnum.toOrdinal(ownValue);
                        }

                        if(otherValue == 0) {
                           otherValue = 0;
                        } else {
                           otherValue = OtherUnboxedEnum.toOrdinal(otherValue);
                        }

                        return ownValue - otherValue;
                     } else {
                        ownValue = this.styleCode;
                        otherValue = other.styleCode;
                        if(ownValue != otherValue) {
                           if(ownValue == 0) {
                              ownValue = 0;
                           } else {
                              ownValue = OtherUnboxedEnum.toOrdinal(ownValue);
                           }

                           if(otherValue == 0) {
                              otherValue = 0;
                           } else {
                              otherValue = OtherUnboxedEnum.toOrdinal(otherValue);
                           }

                           return ownValue - otherValue;
                        } else {
                           // All six fields are equal, so the keys compare as 0.
                           return 0;
                        }
                     }
                  }
               }
            }
         }
      }
   }

   @Override
   public final int compareTo(Object other) {
      // Raw Comparable means the argument is cast here. A non-PlacementKey throws
      // ClassCastException, and null throws NullPointerException when compareWith reads
      // other.position.
      return this.compareWith((PlacementKey)other);
   }

   @Override
   public final boolean equals(Object other) {
      if(other == null) {
         return false;
      } else if(other == this) {
         return true;
      } else if(!(other instanceof PlacementKey)) {
         return false;
      } else {
         PlacementKey key = (PlacementKey)other;
         // Codes are compared here by raw value and position by reference, so two keys whose
         // separate Position objects hold the same major and minor are unequal.
         if(key.position == this.position && key.typeCode == this.typeCode && key.sizeCode == this.sizeCode && key.shapeCode == this.shapeCode && key.styleCode == this.styleCode) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      Position position = this.position;
      // Treats the mapped values as digits in base 811, in long arithmetic: major times 811^5,
      // plus minor times 811^4, plus type times 811^3, plus size times 811^2, plus shape times
      // 811. For example, a null position with type mapping to 1, size 0 and shape 2 gives
      // 533411731 + 1622 = 533413353.
      long hash = (long)(811 * (long)811 * (long)811 * (long)811 * (long)811 * (long)(position == null?0:position.major) + (long)811 * (long)811 * (long)811 * (long)811 * (long)(position == null?0:position.minor) + (long)811 * (long)811 * (long)811 * (long)(this.typeCode == 0?0:UnboxedEnum.toOrdinal(this.typeCode)) + (long)811 * (long)811 * (long)(this.sizeCode == 0?0:UnboxedEnum.toOrdinal(this.sizeCode)) + (long)(this.shapeCode == 0?0:OtherUnboxedEnum.toOrdinal(this.shapeCode)) * (long)811);
      int style = this.styleCode;
      int styleOrdinal;
      if(style == 0) {
         styleOrdinal = 0;
      } else {
         styleOrdinal = OtherUnboxedEnum.toOrdinal(style);
      }

      // Style is the last digit, with weight 1.
      hash += (long)styleOrdinal;
      // Folds the high 32 bits into the low 32 with XOR. For a hash below 2^32, such as 533413353
      // plus the style ordinal, the high part is 0 and the value passes through unchanged.
      return (int)(hash >> 32 ^ hash);
   }
}
