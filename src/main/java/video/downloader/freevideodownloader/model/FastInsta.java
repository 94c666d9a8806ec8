/*
 * Holds a response with a top-level message, status, thumbnail and url, plus a nested Results
 * object describing one piece of media: its title, source, owner picture and a list of Media
 * entries. Every field is public and also has a getter, and most have a setter, so callers can
 * fill or change a value either way. Results, Owners and Media are non-static inner classes, so
 * Java code must create each one inside an instance of its enclosing class.
 */
package video.downloader.freevideodownloader.model;

import java.util.ArrayList;

public class FastInsta {

    public String message;
    /**
     * status is a primitive boolean, so it reads false until something sets it.
     */
    public boolean status;
    public String thumbnail;
    public String url;
    /**
     * results stays null until set, so callers must check it before reading title or medias.
     */
    public Results results;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public Results getResults() {
        return results;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public class Results {

        public String title;
        public String source;
        /**
         * url is declared Object, unlike the String url on FastInsta and on Media, so its runtime
         * type depends on how the object was filled; check it with instanceof before casting.
         */
        public Object url;
        /**
         * owner has a getter but no setter in Results, so it can only be assigned through the
         * public field.
         */
        public Owners owner;
        public String thumbnail;
        /**
         * thumbnailHotlinkProtection is false unless something sets it.
         */
        public boolean thumbnailHotlinkProtection;
        /**
         * duration is also Object, so this class fixes no numeric type, range or unit for it.
         */
        public Object duration;
        /**
         * medias stays null until set; getMedias returns this same list rather than a copy, so
         * changes made through it show up in this Results.
         */
        public ArrayList<Media> medias;

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public Object getUrl() {
            return url;
        }

        public Owners getOwner() {
            return owner;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public boolean isThumbnailHotlinkProtection() {
            return thumbnailHotlinkProtection;
        }

        public Object getDuration() {
            return duration;
        }

        public ArrayList<Media> getMedias() {
            return medias;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setThumbnailHotlinkProtection(boolean thumbnailHotlinkProtection) {
            this.thumbnailHotlinkProtection = thumbnailHotlinkProtection;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public void setMedias(ArrayList<Media> medias) {
            this.medias = medias;
        }

        /**
         * Owners holds only the owner's profile picture URL and offers a getter without a setter.
         */
        public class Owners {

            public String profile_pic_url;


            public String getProfile_pic_url() {
                return profile_pic_url;

            }
        }

        /**
         * Media describes one file; audioAvailable and videoAvailable are independent flags, so an
         * entry can report either, both or neither.
         */
        public class Media {

            public String extension;
            public String quality;
            public boolean audioAvailable;
            public boolean videoAvailable;
            public boolean chunked;
            public boolean cached;
            /**
             * size is an int, so it holds at most 2,147,483,647; formattedSize is a separate
             * String and is not derived from size here.
             */
            public int size;
            public String url;
            public String thumb;
            public String formattedSize;
            /**
             * resources and owner are untyped lists of Object, so each element's type must be
             * checked before use.
             */
            public ArrayList<Object> resources;
            public ArrayList<Object> owner;

            public String getExtension() {
                return extension;
            }

            public String getQuality() {
                return quality;
            }

            public boolean isAudioAvailable() {
                return audioAvailable;
            }

            public boolean isVideoAvailable() {
                return videoAvailable;
            }

            public boolean isChunked() {
                return chunked;
            }

            public boolean isCached() {
                return cached;
            }

            public int getSize() {
                return size;
            }

            public String getUrl() {
                return url;
            }

            public String getThumb() {
                return thumb;
            }

            public String getFormattedSize() {
                return formattedSize;
            }

            public ArrayList<Object> getResources() {
                return resources;
            }

            public ArrayList<Object> getOwner() {
                return owner;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setAudioAvailable(boolean audioAvailable) {
                this.audioAvailable = audioAvailable;
            }

            public void setVideoAvailable(boolean videoAvailable) {
                this.videoAvailable = videoAvailable;
            }

            public void setChunked(boolean chunked) {
                this.chunked = chunked;
            }

            public void setCached(boolean cached) {
                this.cached = cached;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public void setFormattedSize(String formattedSize) {
                this.formattedSize = formattedSize;
            }

            public void setResources(ArrayList<Object> resources) {
                this.resources = resources;
            }

            public void setOwner(ArrayList<Object> owner) {
                this.owner = owner;
            }


        }
    }
}
