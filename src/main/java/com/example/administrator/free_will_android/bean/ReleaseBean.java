/*
 * Holds a parsed response whose BodyContent is a list of type entries, each with Id, TypeName,
 * TitleTips, DesTips, SortNo, ParentId, a Child list and a UnitList. Typing covers two levels: a
 * top entry holds typed ChildBean and UnitListBean lists, while a ChildBean keeps its own
 * TitleTips, DesTips, Child and UnitList as Object. A caller walks getBodyContent, then getChild
 * or getUnitList on an entry, and must cast anything held below a ChildBean. Every method is a
 * plain accessor.
 */
package com.example.administrator.free_will_android.bean;

import java.util.List;

public class ReleaseBean {

    private int CodeStatus;
    private String Message;
    private int BodyLength;
    private double DurationLength;
    private String BodyType;
    /**
     * Null until setBodyContent runs; the list is stored and returned by reference.
     */
    private List<BodyContentBean> BodyContent;

    public int getCodeStatus() {
        return CodeStatus;
    }

    public void setCodeStatus(int CodeStatus) {
        this.CodeStatus = CodeStatus;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getBodyLength() {
        return BodyLength;
    }

    public void setBodyLength(int BodyLength) {
        this.BodyLength = BodyLength;
    }

    public double getDurationLength() {
        return DurationLength;
    }

    public void setDurationLength(double DurationLength) {
        this.DurationLength = DurationLength;
    }

    public String getBodyType() {
        return BodyType;
    }

    public void setBodyType(String BodyType) {
        this.BodyType = BodyType;
    }

    public List<BodyContentBean> getBodyContent() {
        return BodyContent;
    }

    public void setBodyContent(List<BodyContentBean> BodyContent) {
        this.BodyContent = BodyContent;
    }

    public static class BodyContentBean {

        private String Id;
        private String TypeName;
        private String TitleTips;
        private String DesTips;
        private int SortNo;
        /**
         * Only stored; nothing here checks that a ChildBean's ParentId equals the Id of the entry
         * whose Child list holds it.
         */
        private String ParentId;
        /**
         * Child and UnitList are separate lists with no size relation; an entry may have 3
         * children and 1 unit, or neither list may be set.
         */
        private List<ChildBean> Child;
        private List<UnitListBean> UnitList;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getTitleTips() {
            return TitleTips;
        }

        public void setTitleTips(String TitleTips) {
            this.TitleTips = TitleTips;
        }

        public String getDesTips() {
            return DesTips;
        }

        public void setDesTips(String DesTips) {
            this.DesTips = DesTips;
        }

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public List<ChildBean> getChild() {
            return Child;
        }

        public void setChild(List<ChildBean> Child) {
            this.Child = Child;
        }

        public List<UnitListBean> getUnitList() {
            return UnitList;
        }

        public void setUnitList(List<UnitListBean> UnitList) {
            this.UnitList = UnitList;
        }

        /**
         * Links a unit to a type through ServiceTypeId, a String that is not checked against the
         * enclosing entry's Id.
         */
        public static class UnitListBean {

            private String ServiceTypeId;
            /**
             * UnitDes and UnitName are independent Strings, both null until set.
             */
            private String UnitDes;
            private String UnitName;

            public String getServiceTypeId() {
                return ServiceTypeId;
            }

            public void setServiceTypeId(String ServiceTypeId) {
                this.ServiceTypeId = ServiceTypeId;
            }

            public String getUnitName() {
                return UnitName;
            }

            public void setUnitName(String UnitName) {
                this.UnitName = UnitName;
            }

            public String getUnitDes() {
                return UnitDes;
            }

            public void setUnitDes(String UnitDes) {
                this.UnitDes = UnitDes;
            }
        }

        /**
         * Repeats the outer entry's field names but types four of them as Object, so a reader gets
         * Object back and must test with instanceof before casting; a wrong cast throws
         * ClassCastException.
         */
        public static class ChildBean {

            private String Id;
            private String TypeName;
            /**
             * Object here while the outer entry's TitleTips is a String; calling
             * getTitleTips().toString() throws NullPointerException when it was never set.
             */
            private Object TitleTips;
            private Object DesTips;
            private int SortNo;
            private String ParentId;
            /**
             * Child being Object leaves the nesting below a ChildBean untyped; a ChildBean is not
             * interchangeable with BodyContentBean even though the field names match.
             */
            private Object Child;
            private Object UnitList;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }

            public Object getTitleTips() {
                return TitleTips;
            }

            public void setTitleTips(Object TitleTips) {
                this.TitleTips = TitleTips;
            }

            public Object getDesTips() {
                return DesTips;
            }

            public void setDesTips(Object DesTips) {
                this.DesTips = DesTips;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getParentId() {
                return ParentId;
            }

            public void setParentId(String ParentId) {
                this.ParentId = ParentId;
            }

            public Object getChild() {
                return Child;
            }

            public void setChild(Object Child) {
                this.Child = Child;
            }

            public Object getUnitList() {
                return UnitList;
            }

            public void setUnitList(Object UnitList) {
                this.UnitList = UnitList;
            }
        }
    }
}
